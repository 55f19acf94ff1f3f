/*
 * Login by user id and password; success is reported to the view through onLoginSuccess.
 */
package com.gallalia.cloudcampus.contract.account;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;

public interface PhoneContract {

    interface PhonePresenter extends MvpPresenter<PhoneView> {
        void login(String userId, String userPwd);
    }

    interface PhoneView extends MvpView {
        void onLoginSuccess();
    }

}

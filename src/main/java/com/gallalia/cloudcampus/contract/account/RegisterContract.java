/*
 * Registration flow: the presenter requests a registration code and registers with id, code and
 * password in that order; the view gets startCountDown and onRegisterSuccess.
 */
package com.gallalia.cloudcampus.contract.account;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;

public interface RegisterContract {

    interface RegisterPresenter extends MvpPresenter<RegisterView> {
        void register(String userId, String verifyCode, String userPwd);
        void sendRegisterVerifyCode(String userId);
    }

    interface RegisterView extends MvpView {
        void onRegisterSuccess();
        void startCountDown();
    }

}

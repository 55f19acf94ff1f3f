/*
 * The presenter sends a binding verification code and submits the binding with password and code;
 * the view gets a countdown start and a success callback.
 */
package com.gallalia.cloudcampus.contract.account;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;

public interface AccountContract {

    interface AccountPresenter extends MvpPresenter<AccountView> {
        void bindPhone(String userId, String userPwd, String verifyCode);
        void sendBindVerifyCode(String userId);
    }

    interface AccountView extends MvpView {
        void onBindSuccess();
        void startCountDown();
    }

}

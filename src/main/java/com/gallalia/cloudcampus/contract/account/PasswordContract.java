/*
 * Password reset over a verification code: the presenter requests a code for a user and submits
 * the new password with it, and the view gets startCountDown and onResetSuccess.
 */
package com.gallalia.cloudcampus.contract.account;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;

public interface PasswordContract {

    interface PasswordPresenter extends MvpPresenter<PasswordView> {
        void sendResetVerifyCode(String userId);
        void resetPassword(String userId, String password, String verifyCode);
    }

    interface PasswordView extends MvpView {
        void startCountDown();
        void onResetSuccess();
    }

}

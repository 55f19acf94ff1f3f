/*
 * Declares the sign-in screen contract: a presenter bound to a SignInView through MvpPresenter
 * with no-argument loadSignInfo and signIn calls, and a view that receives a SignInfoEntity or a
 * UserEntity.
 */
package com.gallalia.cloudcampus.contract.content;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.SignInfoEntity;
import com.gallalia.cloudcampus.entity.UserEntity;

public interface SignInContract {

    interface SignInPresenter extends MvpPresenter<SignInView> {
        void loadSignInfo();
        void signIn();
    }

    interface SignInView extends MvpView {
        void showSignInfo(SignInfoEntity data);
        void showSignSuccess(UserEntity user);
    }
}

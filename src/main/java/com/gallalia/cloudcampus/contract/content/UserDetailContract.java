/*
 * Declares the contract for editing the current user: the presenter loads the user, uploads an
 * avatar from a local file path and updates name, sex and signature as Strings, and each call has
 * its own view callback carrying a UserEntity.
 */
package com.gallalia.cloudcampus.contract.content;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.UserEntity;

public interface UserDetailContract {

    interface UserDetailPresenter extends MvpPresenter<UserDetailView> {
        void loadUserInfo();
        void uploadAvatar(String path);
        void updateUserInfo(String name, String sex, String signature);
    }

    interface UserDetailView extends MvpView {
        void onUserInfoLoaded(UserEntity userEntity);
        void onAvatarUploaded(UserEntity userEntity);
        void onUserInfoUpdated(UserEntity userEntity);
    }
}

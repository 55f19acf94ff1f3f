/*
 * Declares the contract for the user profile screen. The presenter loads a UserEntity and a list
 * of UserInfoAppEntity, and uploads avatar and background images from file paths. The view has one
 * callback per call, and both uploads hand back a UserEntity.
 */
package com.gallalia.cloudcampus.contract.content;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.entity.UserInfoAppEntity;

import java.util.List;

public interface UserInfoContract {

    interface UserInfoPresenter extends MvpPresenter<UserInfoView> {
        void loadUserInfo();
        void loadAppUserInfo();
        void uploadAvatar(String path);
        void uploadBackground(String path);
    }

    interface UserInfoView extends MvpView {
        void showUserInfo(UserEntity entity);
        void onUserInfoAppLoaded(List<UserInfoAppEntity> appEntities);
        void onHeadPicUpdated(UserEntity entity);
        void onBgImageUpdated(UserEntity entity);
    }
}

/*
 * Declares a contract with a single no-argument load of users, whose result reaches the
 * RemindUserSelView as a list of UserEntity through onUsersLoaded.
 */
package com.gallalia.cloudcampus.contract.module;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.UserEntity;

import java.util.List;

public interface RemindUserSelContract {

    interface Presenter extends MvpPresenter<RemindUserSelView> {
        void loadRemindUsers();
    }

    interface RemindUserSelView extends MvpView {
        void onUsersLoaded(List<UserEntity> userEntities);
    }

}

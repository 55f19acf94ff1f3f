/*
 * Declares a paged user list contract: loadFocusList takes both the page and a type selector as
 * Strings, and the bound view receives the resulting UserEntity list.
 */
package com.gallalia.cloudcampus.contract.content;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.UserEntity;

import java.util.List;

public interface UserListContract {

    interface UserListPresenter extends MvpPresenter<UserListView> {
        void loadFocusList(String page, String type);
    }

    interface UserListView extends MvpView {
        void showUserList(List<UserEntity> userEntityList);
    }
}

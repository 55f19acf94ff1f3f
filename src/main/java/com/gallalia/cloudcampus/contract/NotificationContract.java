/*
 * Pairs a notice presenter, typed to its view through MvpPresenter, with a view that takes a
 * NotificationEntity list. Loads are keyed by a type id passed as a string.
 */
package com.gallalia.cloudcampus.contract;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.NotificationEntity;

import java.util.List;

public interface NotificationContract {

    interface NotificationPresenter extends MvpPresenter<NotificationView>{

        void loadNotices(String typeid);
    }

    interface NotificationView  extends MvpView{
        void showNotices(List<NotificationEntity> notifications);
    }
}

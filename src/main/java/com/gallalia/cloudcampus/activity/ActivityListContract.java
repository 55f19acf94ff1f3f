/*
 * Pairs an activity-list presenter, typed to its view through MvpPresenter's type argument, with a
 * view that has two list callbacks.
 */
package com.gallalia.cloudcampus.activity;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.SchoolActivityEntity;

import java.util.List;

public interface ActivityListContract {

    interface Presenter extends  MvpPresenter<ActivityListView>{
        /**
         * Activity pages go to showActivities and loadActivityPics results to
         * showMoreActivities, and both carry SchoolActivityEntity.
         */
        void loadActivities(String page);
        /**
         * Takes no page argument, unlike loadActivities, so callers cannot page through this
         * result.
         */
        void loadActivityPics();
    }

    interface ActivityListView extends MvpView{
        void showActivities(List<SchoolActivityEntity> totalActivity);
        void showMoreActivities(List<SchoolActivityEntity> myActivityInfo);
    }

}

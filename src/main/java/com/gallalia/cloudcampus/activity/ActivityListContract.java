package com.gallalia.cloudcampus.activity;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.SchoolActivityEntity;

import java.util.List;

public interface ActivityListContract {

    interface ActivityListPresenter extends  MvpPresenter<ActivityListView>{
        /**
         * Search results go to showTotalActivities and loadMyActivities results to
         * showMyActivities, and both carry SchoolActivityEntity.
         */
        void searchActivities(String actname);
        void loadMyActivities();
    }

    interface ActivityListView extends MvpView{
        void showTotalActivities(List<SchoolActivityEntity> totalActivity);
        void showMyActivities(List<SchoolActivityEntity> myActivityInfo);
    }

}

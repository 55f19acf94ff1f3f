package com.gallalia.cloudcampus.activity;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.SchoolActivityEntity;
import com.gallalia.cloudcampus.entity.UserEntity;

import java.util.List;

public interface SchoolActivityContract {

    interface SchoolActivityPresenter extends MvpPresenter<SchoolActivityView>{
        void loadActivityDetail(String activityId);
        void signUpActivity(String activityId);
        /**
         * Four string arguments in fixed order: activityId, level, content, pid. Success
         * reaches the view through displayEmpty.
         */
        void submitComment(String activityId,String level,String content,String pid);
        /**
         * Page numbers are passed as strings.
         */
        void loadParticipants(String page,String activityId);
    }

    interface SchoolActivityView extends  MvpView{
        void showActivity(SchoolActivityEntity activity);
        void showParticipants(List<UserEntity> participants);
        void displayEmpty();
        void showActionResult(OneDataBackEntity result);
    }

}

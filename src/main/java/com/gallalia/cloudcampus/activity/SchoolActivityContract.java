package com.gallalia.cloudcampus.activity;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.SchoolActivityEntity;
import com.gallalia.cloudcampus.entity.UserEntity;

import java.util.List;

public interface SchoolActivityContract {

    interface SchoolActivityPresenter extends MvpPresenter<SchoolActivityView>{
        void loadActivity(String first_page);
        void submitComment(String actid,String contents);
        /**
         * Four string arguments in fixed order: actid, actvalue, jids, contextid. The result
         * reaches the view as OneDataBackEntity through onJoinResult.
         */
        void joinActivity(String actid,String actvalue,String jids,String contextid);
        /**
         * Page numbers are passed as strings, as in loadActivity.
         */
        void loadParticipants(String page);
    }

    interface SchoolActivityView extends  MvpView{
        void showActivity(SchoolActivityEntity s);
        void showParticipants(List<UserEntity> u);
        void onCommentSubmitted();
        void onJoinResult(OneDataBackEntity o);
    }

}

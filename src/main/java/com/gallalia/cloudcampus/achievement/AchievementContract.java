package com.gallalia.cloudcampus.achievement;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.AchievementInfoEntity;
import com.gallalia.cloudcampus.entity.AchievementTotalEntity;

import java.util.List;

public interface AchievementContract {

    interface Presenter extends MvpPresenter<AchievementView>{
        void loadAchievementTotal(String uid,String semester);
        /**
         * uid and page are strings, and the totals take a semester while the details take a page.
         */
        void loadAchievementInfo(String uid,String page);
    }

    interface AchievementView extends MvpView{
        void showAchievementTotal(List<AchievementTotalEntity> achievementTotalEntity);
        void showAchievementInfo(List<AchievementInfoEntity> achievementInfoEntity);
    }
}

/*
 * Pairs an achievement presenter, typed to its view through MvpPresenter's type argument, with a
 * view that receives totals and detail entries as two separate lists.
 */
package com.gallalia.cloudcampus.achievement;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.AchievementInfoEntity;
import com.gallalia.cloudcampus.entity.AchievementTotalEntity;

import java.util.List;

public interface AchievementContract {

    interface Presenter extends MvpPresenter<AchievementView>{
        /**
         * The arguments are xuenian, then xueqi. Both are strings, so swapped values still
         * compile.
         */
        void loadAchievementTotal(String xuenian,String xueqi);
        /**
         * Takes the same school year and term as the totals.
         */
        void loadAchievementInfo(String xuenian,String xueqi);
    }

    interface AchievementView extends MvpView{
        void showAchievementTotal(List<AchievementTotalEntity> achievementTotalEntity);
        void showAchievementInfo(List<AchievementInfoEntity> achievementInfoEntity);
    }
}

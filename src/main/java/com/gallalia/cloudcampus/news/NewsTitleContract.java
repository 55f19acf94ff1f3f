/*
 * Pairs an argument-less title load with a view taking a NewsTitleEntity list, the same shape as
 * NewsListContract. MvpPresenter's type argument binds them.
 */
package com.gallalia.cloudcampus.news;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.NewsTitleEntity;

import java.util.List;

public interface NewsTitleContract {

    interface  INewsTitlePresenter extends  MvpPresenter<NewsTitleView>{
        void loadNewsTitles();
    }

    interface NewsTitleView  extends  MvpView{
        void showNewsTitles(List<NewsTitleEntity> titles);

    }
}

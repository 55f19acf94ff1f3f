/*
 * Pairs an argument-less news list load with a view taking a NewsTitleEntity list, the same
 * element type NewsTitleContract uses.
 */
package com.gallalia.cloudcampus.news;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.NewsTitleEntity;

import java.util.List;

public interface NewsListContract {

    interface  NewsListPresenter extends  MvpPresenter<NewsListView>{
        void loadNewsList();
    }

    interface NewsListView extends  MvpView{
        void showNewsList(List<NewsTitleEntity> newsTitle);
    }

}

package com.gallalia.cloudcampus.news;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ArticleEntity;

import java.util.List;

public interface ArticleListContract {

    interface IArticleListPresenter extends MvpPresenter<ArticleListView>{
        /**
         * The argument order is pageIndex, columnId, searchKey, and all three are strings, so a swap
         * compiles silently.
         */
        void loadArticleList(String pageIndex,String columnId,String searchKey);
    }

    interface ArticleListView extends MvpView{
        void showArticleList(List<ArticleEntity> articles);
    }
}

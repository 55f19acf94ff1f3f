/*
 * Loads one page of articles, with the page number given as a string, and shows them through
 * showArticles.
 */
package com.gallalia.cloudcampus.contract.content;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ArticleEntity;

import java.util.List;

public interface ArticleListContract {

    interface ArticleListPresenter extends MvpPresenter<ArticleListView> {
        void loadArticles(String page);
    }

    interface ArticleListView extends MvpView {
        void showArticles(List<ArticleEntity> articles);
    }
}

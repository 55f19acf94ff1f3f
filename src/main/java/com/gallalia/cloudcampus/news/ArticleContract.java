/*
 * Pairs an article presenter, typed to its view through MvpPresenter, with a view that takes an
 * ArticleEntity list. Loads take a name and a type, both strings.
 */
package com.gallalia.cloudcampus.news;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ArticleEntity;

import java.util.List;

public interface ArticleContract {
    interface ArticlePresenter extends MvpPresenter<ArticleView>{
        void loadArticles(String name,String type);
    }

    interface ArticleView extends  MvpView{
        void  showArticles(List<ArticleEntity> articles);
    }
}

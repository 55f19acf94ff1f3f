/*
 * Pairs an article detail presenter, typed to its view through MvpPresenter, with a view that
 * shows one ArticleEntity, action results, an empty state and a finish signal.
 */
package com.gallalia.cloudcampus.news;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ArticleEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;

public interface ArticleDetailContract {

    interface IArticleDetailPresenter extends MvpPresenter<ArticleDetailView>{
        void loadArticleDetail(String id);

        void postComment(String id,String content,String parentId);
        void collectArticle(String articleId);
        /**
         * The arguments are pId, then id. Both are strings, so a swap compiles silently.
         */
        void praiseComment(String pId,String id);
    }

    interface ArticleDetailView extends MvpView{
        void  displayEmpty();
        void showArticleDetail(ArticleEntity articleEntity);
        void showActionResult(OneDataBackEntity backEntity);
        void finishAction();
    }
}

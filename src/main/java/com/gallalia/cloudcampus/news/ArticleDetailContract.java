package com.gallalia.cloudcampus.news;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ArticleEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;

public interface ArticleDetailContract {

    interface ArticleDetailPresenter extends MvpPresenter<ArticleDetailView>{
        void loadArticleDetail(String name);

        void submitComment(String name,String content);
        /**
         * The arguments are type, aid, contextid in that order, all strings, and the result comes
         * back as OneDataBackEntity through onActionResult.
         */
        void submitAction(String type,String aid,String contextid);
        /**
         * The action state is keyed by contextid alone.
         */
        void loadActionState(String contextid);
    }

    interface ArticleDetailView extends MvpView{
        void  onCommentSubmitted();
        void showArticleDetail(ArticleEntity articleEntity);
        void onActionResult(OneDataBackEntity backEntity);
        void onActionCompleted();
    }
}

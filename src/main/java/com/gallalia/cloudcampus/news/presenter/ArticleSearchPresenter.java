/*
 * Loads one page of articles that match a search keyword within a column. loadArticleList puts the
 * page index, column id and keyword into a map and sends it through dataManager.getArticles. It
 * composes handleListResult and applySchedulers and subscribes with a ProgressSubscriber bound to
 * the view. The subscription goes to addSubscription. On success the subscriber's own onNext runs
 * first, then view.showArticleList gets the list unchanged.
 */
package com.gallalia.cloudcampus.news.presenter;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.news.ArticleListContract.ArticleListView;
import com.gallalia.cloudcampus.news.ArticleListContract.IArticleListPresenter;
import com.gallalia.cloudcampus.entity.ArticleEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ArticleSearchPresenter extends BasePresenter<ArticleListView> implements
        IArticleListPresenter {

    /**
     * Empty because dataManager is injected after construction by the factory or the members
     * injector.
     */
    @Inject
    public ArticleSearchPresenter() {
    }

    @Override
    public void loadArticleList(String pageIndex, String columnId, String searchKey) {
        // The map always holds three keys. searchKey is put as keyword even when it is null or
        // empty, since there is no isEmpty check such as the one ArticleDetailPresenter uses for
        // pid.
        Map<String, String> params = new HashMap<>();
        params.put("p", pageIndex);
        params.put("column_id", columnId);
        params.put("keyword", searchKey);
        addSubscription(dataManager.getArticles(RequestParams.buildParams(params))
                .compose(SchedulerUtils.<List<ArticleEntity>>handleListResult())
                .compose(SchedulerUtils.applySchedulers()).subscribeWith(new ProgressSubscriber<List<ArticleEntity>>(view) {
                    @Override
                    public void onNext(List<ArticleEntity> datas) {
                        super.onNext(datas);
                        // The list is forwarded as received, so an empty result still reaches
                        // showArticleList.
                        view.showArticleList(datas);
                    }
                }));
    }
}

/*
 * Requests one page of articles through dataManager.getArticleCollection and passes the resulting
 * list to view.showArticles. The request runs through SchedulerUtils' schedulers and list
 * unwrapping, and the subscriber is registered with addSubscription in BasePresenter.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.content.ArticleListContract;
import com.gallalia.cloudcampus.entity.ArticleEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ArticleListPresenter extends BasePresenter<ArticleListContract.ArticleListView> implements ArticleListContract.ArticleListPresenter {
    @Inject
    public ArticleListPresenter() {

    }

    @Override
    public void loadArticles(String page) {
        Map<String, String> params = new HashMap<>();
        // The caller's page value is sent unchanged under key p.
        params.put("p", page);
        // r is fixed at 15 for every page, so loadArticles("2") sends {p=2, r=15} to
        // RequestParams.buildParams.
        params.put("r", "15");
        // subscribeWith returns the ProgressSubscriber itself, and that is the Disposable handed
        // to addSubscription.
        addSubscription(dataManager.getArticleCollection(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<ArticleEntity>>(view) {
                    @Override
                    public void onNext(List<ArticleEntity> response) {
                        super.onNext(response);
                        view.showArticles(response);
                    }
                }));
    }
}

/*
 * Loads the list of news titles. loadNewsList sends dataManager.getArticleColumns with only
 * RequestParams.buildDefaultParams() and composes handleListResult and applySchedulers. It
 * subscribes with a ProgressSubscriber that carries a progress message, and hands the subscription
 * to addSubscription. On success the subscriber's own onNext runs, then view.showNewsList receives
 * the list unchanged.
 */
package com.gallalia.cloudcampus.news.presenter;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.news.NewsListContract.NewsListPresenter;
import com.gallalia.cloudcampus.news.NewsListContract.NewsListView;
import com.gallalia.cloudcampus.entity.NewsTitleEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.List;

import javax.inject.Inject;

public class NewsTitleListPresenter extends BasePresenter<NewsListView> implements NewsListPresenter {

    /**
     * Empty because dataManager is set after construction by the factory or the members injector.
     */
    @Inject
    public NewsTitleListPresenter() {
    }

    @Override
    public void loadNewsList() {
        // Takes no arguments; the request carries only what buildDefaultParams returns.
        addSubscription(dataManager.getArticleColumns(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.<List<NewsTitleEntity>>handleListResult())
                .compose(SchedulerUtils.applySchedulers()).subscribeWith(new ProgressSubscriber<List<NewsTitleEntity>>(view,"正在获取标题中...") {
                    @Override
                    public void onNext(List<NewsTitleEntity> datas) {
                        // The base handling runs before the view receives the list.
                        super.onNext(datas);
                        view.showNewsList(datas);
                    }
                }));
    }
}

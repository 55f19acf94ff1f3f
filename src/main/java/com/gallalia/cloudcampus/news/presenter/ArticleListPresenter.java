/*
 * Loads one page of articles for a column. loadArticles sends the page index as p and the column
 * id as column_id through dataManager.getSzyxArticles, then composes handleListResult and
 * applySchedulers. It subscribes with a ProgressSubscriber bound to the view and hands the
 * subscription to addSubscription. When the list arrives, the subscriber's own onNext runs first
 * and then view.showArticles receives the list unchanged.
 */
package com.gallalia.cloudcampus.news.presenter;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.news.ArticleContract.ArticlePresenter;
import com.gallalia.cloudcampus.news.ArticleContract.ArticleView;
import com.gallalia.cloudcampus.entity.ArticleEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ArticleListPresenter extends BasePresenter<ArticleView> implements ArticlePresenter {

    /**
     * Empty because dataManager is set afterwards by the factory's get() or by the members
     * injector.
     */
    @Inject
    public ArticleListPresenter() {
    }

    @Override
    public void loadArticles(String pIndex, String columnId) {
        // Both values go into the map as given; this method neither parses nor checks the page
        // index or the column id.
        Map<String, String> params = new HashMap<>();
        params.put("p", pIndex);
        params.put("column_id", columnId);
        addSubscription(dataManager.getSzyxArticles(RequestParams.buildParams(params))
                .compose(SchedulerUtils.<List<ArticleEntity>>handleListResult())
                .compose(SchedulerUtils.applySchedulers()).subscribeWith(new ProgressSubscriber<List<ArticleEntity>>(view) {
                    @Override
                    public void onNext(List<ArticleEntity> datas) {
                        super.onNext(datas);
                        // The whole list is passed on, including an empty one; choosing how to
                        // show it is left to the view.
                        view.showArticles(datas);
                    }
                }));
    }
}

/*
 * Loads news titles for the view through dataManager.getSzyxColumns, using only
 * RequestParams.buildDefaultParams(). The result goes through handleListResult and applySchedulers
 * to a ProgressSubscriber with a progress message, and the subscription is passed to
 * addSubscription. On success the subscriber's own onNext runs first, then view.showNewsTitles
 * receives the list unchanged.
 */
package com.gallalia.cloudcampus.news.presenter;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.news.NewsTitleContract.INewsTitlePresenter;
import com.gallalia.cloudcampus.news.NewsTitleContract.NewsTitleView;
import com.gallalia.cloudcampus.entity.NewsTitleEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.List;

import javax.inject.Inject;

public class NewsTitlePresenter extends BasePresenter<NewsTitleView> implements INewsTitlePresenter {

    /**
     * Empty because dataManager is injected later by the factory or the members injector.
     */
    @Inject
    public NewsTitlePresenter() {
    }

    @Override
    public void loadNewsTitles() {
        // Same flow as NewsTitleListPresenter.loadNewsList except for the request method,
        // getSzyxColumns, and the view call that receives the list.
        addSubscription(dataManager.getSzyxColumns(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.<List<NewsTitleEntity>>handleListResult())
                .compose(SchedulerUtils.applySchedulers()).subscribeWith(new ProgressSubscriber<List<NewsTitleEntity>>(view,"正在获取标题中...") {
                    @Override
                    public void onNext(List<NewsTitleEntity> datas) {
                        // Base handling first, then the view gets the list as received.
                        super.onNext(datas);
                        view.showNewsTitles(datas);
                    }
                }));
    }
}

/*
 * Loads one page of topics through dataManager.getThemeCollection and passes the list to
 * view.showTopics, using SchedulerUtils for scheduling and list unwrapping and registering the
 * subscriber through addSubscription.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.content.TopicContract;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TopicListPresenter extends BasePresenter<TopicContract.TopicView> implements TopicContract.TopicPresenter {
    @Inject
    public TopicListPresenter() {
    }

    @Override
    public void loadTopics(String page) {
        Map<String, String> params = new HashMap<>();
        // Only p is sent; loadTopics("3") yields {p=3}, with no page-size key such as the r used
        // for articles.
        params.put("p", page);
        addSubscription(dataManager.getThemeCollection(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<TopicEntity>>(view) {
                    @Override
                    public void onNext(List<TopicEntity> response) {
                        // ProgressSubscriber's onNext runs before the view receives the topics.
                        super.onNext(response);
                        view.showTopics(response);
                    }
                }));
    }
}

/*
 * Loads one page of topics for a circle. The page and circle id go into a parameter map, getThemes
 * is called with the built parameters, and the unwrapped list is shown through showPostList, with
 * the subscription registered with the base presenter.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.contract.circle.AdminPostContract.CircleTopicPresenterContract;
import com.gallalia.cloudcampus.contract.circle.AdminPostContract.PostView;
import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CircleTopicPresenter extends BasePresenter<PostView> implements CircleTopicPresenterContract {

    @Inject
    public CircleTopicPresenter() {
    }

    @Override
    public void loadCircleTopics(String page, String circleId) {
        Map<String, String> params = new HashMap<>();
        // The keys p and circle_id are all the request receives. Neither value is checked here, so
        // null or empty strings pass through as given.
        params.put("p", page);
        params.put("circle_id", circleId);
        Disposable disposable = dataManager.getThemes(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<TopicEntity>>(view) {
                    @Override
                    public void onNext(List<TopicEntity> result) {
                        super.onNext(result);
                        // No paging state is kept in the presenter. The caller knows which page it
                        // asked for and decides how to merge the list.
                        view.showPostList(result);
                    }
                });
        // The disposable goes to the base presenter, which keeps it alongside the presenter's
        // other subscriptions.
        addSubscription(disposable);
    }
}

/*
 * Runs keyword searches for users, topics and circles, and hands each result list to the matching
 * SearchInfoView method. Each method sends only the keyword, unwraps the list result, applies
 * schedulers, and subscribes a ProgressSubscriber built from the view and a progress message. The
 * three searches are independent: each call adds its own subscription, so running all three starts
 * three separate requests.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.entity.UserEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.gallalia.cloudcampus.contract.view.search.SearchInfoView;
import com.gallalia.cloudcampus.contract.view.search.SearchPresenterContract;
import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

public class SearchPresenter extends BasePresenter<SearchInfoView> implements SearchPresenterContract {

    @Inject
    public SearchPresenter() {
    }

    @Override
    public void searchUsers(String keyword) {
        Map<String, String> dataMap = new HashMap<>();
        // The keyword is sent as given, with no trimming or empty check, so an empty keyword still
        // issues a request.
        dataMap.put("keyword", keyword);

        addSubscription(dataManager.getUser(RequestParams.buildParams(dataMap))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<UserEntity>>(view, "正在搜索用户") {
                    @Override
                    public void onNext(List<UserEntity> list) {
                        // super.onNext runs before the list reaches showUsers.
                        super.onNext(list);
                        view.showUsers(list);
                    }
                }));
    }

    @Override
    public void searchTopics(String keyword) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("keyword", keyword);

        // The topic search uses the getThemes endpoint and forwards the results to showTopics.
        addSubscription(dataManager.getThemes(RequestParams.buildParams(dataMap))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<TopicEntity>>(view, "正在搜索话题") {
                    @Override
                    public void onNext(List<TopicEntity> list) {
                        super.onNext(list);
                        view.showTopics(list);
                    }
                }));
    }

    @Override
    public void searchCircles(String keyword) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("keyword", keyword);

        // The circle search uses the getCircles endpoint and forwards the results to showCircles.
        addSubscription(dataManager.getCircles(RequestParams.buildParams(dataMap))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<ContentCircleEntity>>(view, "正在搜索圈子") {
                    @Override
                    public void onNext(List<ContentCircleEntity> list) {
                        super.onNext(list);
                        view.showCircles(list);
                    }
                }));
    }
}

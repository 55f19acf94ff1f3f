/*
 * Backs a single user's page, keyed by uid. loadUserTopics pages through that user's topics,
 * loadUserSummary fetches the data passed to onFocusSuccess, and loadUser fetches the user record
 * passed to showUserInfo. Each method finishes its map with buildParams and sends it through
 * dataManager. Each registers the resulting Disposable with addSubscription, so the base presenter
 * holds every request.
 */
package com.gallalia.cloudcampus.di.main;

import io.reactivex.disposables.Disposable;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.content.TopicDetailContract;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @description 用户话题Presenter
 */
public class UserTopicPresenter extends BasePresenter<TopicDetailContract.TopicDetailView> implements TopicDetailContract.TopicDetailPresenter {
    
    @Inject
    public UserTopicPresenter() {
    }

    @Override
    public void loadUserTopics(final String page, final String uid) {
        Map<String, String> map = new HashMap<>();
        // page and uid are both sent unchanged. page is also compared with "1" later, so it must
        // be exactly the string "1" for the first-page header to appear.
        map.put("p", page);
        map.put("uid", uid);
        Map<String, String> params = RequestParams.buildParams(map);
        Disposable subscription = dataManager.getThemes(params)
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<TopicEntity>>(view) {
                    @Override
                    public void onNext(List<TopicEntity> topicEntities) {
                        super.onNext(topicEntities);
                        // 第一页添加头部
                        if ("1".equals(page) && topicEntities != null) {
                            // 为第一页Item添加头部
                            topicEntities.add(0, new TopicEntity());
                        }
                        // On page "1", showTopics receives one extra blank TopicEntity at index 0,
                        // so 10 fetched topics arrive as 11 items. The blank entry is added to the
                        // received list itself, so that list must support add. Later pages pass
                        // through as received, and a null list is passed on without a header.
                        view.showTopics(topicEntities);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Sends only the uid. The result goes to onFocusSuccess exactly as received.
     */
    @Override
    public void loadUserSummary(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        Map<String, String> params = RequestParams.buildParams(map);
        Disposable subscription = dataManager.getFocus(params)
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<OneDataBackEntity>(view, context, "请稍等...") {
                    @Override
                    public void onNext(OneDataBackEntity oneDataBackEntity) {
                        super.onNext(oneDataBackEntity);
                        view.onFocusSuccess(oneDataBackEntity);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void loadUser(String uid) {
        Map<String, String> map = new HashMap<>();
        // loadUser and loadUserSummary send identical parameters and do not depend on each other,
        // so either may be called first; each updates a different view method.
        map.put("uid", uid);
        Map<String, String> params = RequestParams.buildParams(map);
        Disposable subscription = dataManager.getUserInfo(params)
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<UserEntity>>(view, "请稍等...") {
                    // Only the first user is shown. An empty list throws IndexOutOfBoundsException
                    // before showUserInfo is reached.
                    @Override
                    public void onNext(List<UserEntity> userEntities) {
                        super.onNext(userEntities);
                        view.showUserInfo(userEntities.get(0));
                    }
                });
        addSubscription(subscription);
    }
}

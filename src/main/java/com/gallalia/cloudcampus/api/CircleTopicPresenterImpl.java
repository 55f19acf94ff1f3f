/*
 * Presenter for a circle's topic screen. Each public method puts its arguments into a string map,
 * turns it into request parameters with RequestParams.buildParams and calls one dataManager
 * endpoint. It subscribes with a ProgressSubscriber bound to the view, whose onNext runs
 * super.onNext first and then forwards the reply to one view callback. The resulting Disposable is
 * passed to addSubscription. The view, context and dataManager fields come from BasePresenter, so
 * injection has to happen before any method here is called.
 */
package com.gallalia.cloudcampus.api;

import io.reactivex.disposables.Disposable;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.mvp.contract.CircleTopicContract.CircleTopicPresenter;
import com.gallalia.cloudcampus.mvp.contract.CircleTopicContract.CircleTopicView;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CircleTopicPresenterImpl extends BasePresenter<CircleTopicView> implements CircleTopicPresenter {

    @Inject
    public CircleTopicPresenterImpl() {

    }

    /**
     * Requests one page of topics, sending page, circle_id and is_jing under the keys p, circle_id
     * and is_jing. page is final because the inner subscriber reads it to detect the first page.
     */
    @Override
    public void loadTopics(final String page, String circle_id, String is_jing) {
        Map<String, String> params = new HashMap<>();
        params.put("p", page);
        params.put("circle_id", circle_id);
        params.put("is_jing", is_jing);

        Disposable subscription = dataManager.getThemes(RequestParams.buildParams(params))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<TopicEntity>>(view) {
                    @Override
                    public void onNext(List<TopicEntity> topicEntities) {
                        handleTopics(topicEntities);
                    }

                    // super.onNext is called before the placeholder is inserted, so at that moment
                    // it receives the list exactly as the server returned it.
                    public void handleTopics(List<TopicEntity> topicEntities) {
                        super.onNext(topicEntities);
                        // The first page starts with an empty placeholder entry
                        if ("1".equals(page)) {
                            // The test compares against the string "1", so "01" or a null page
                            // gets no placeholder. Inserting at index 0 shifts every server topic
                            // down by one: a first page of 10 topics reaches showTopics with 11
                            // entries.
                            topicEntities.add(0, new TopicEntity());
                        }
                        CircleTopicPresenterImpl.this.view.showTopics(topicEntities);
                    }
                });
        // The disposable is kept only through BasePresenter's addSubscription; the method itself
        // returns nothing to the caller.
        addSubscription(subscription);

    }

    /**
     * Sends only circle_id, with no flag for joining or leaving, so this side does not choose
     * between the two. The subscriber also gets the context and a wait message.
     */
    @Override
    public void joinOrLeaveCircle(String circle_id) {
        Map<String, String> params = new HashMap<>();
        params.put("circle_id", circle_id);

        Disposable subscription = dataManager.addCircle(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<OneDataBackEntity>>(view,context,"请稍等...") {
                    @Override
                    public void onNext(List<OneDataBackEntity> oneDataBackEntities) {
                        handleCircleData(oneDataBackEntities);
                    }

                    public void handleCircleData(List<OneDataBackEntity> oneDataBackEntities) {
                        super.onNext(oneDataBackEntities);
                        // Only the first reply item reaches onFocusChanged; any further items are
                        // ignored.
                        CircleTopicPresenterImpl.this.view.onFocusChanged(oneDataBackEntities.get(0));
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Sends the id under theme_id. The reply list's content is never read: on success the view
     * only gets refreshItem, which takes no argument, so it is left to the view to decide which
     * item to update.
     */
    @Override
    public void deleteTheme(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("theme_id", id);
        Disposable subscription = dataManager.deleteTheme(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<String>>(view,context,"正在删除...") {
                    @Override
                    public void onNext(List<String> list) {
                        handleDeleteResult(list);
                    }

                    public void handleDeleteResult(List<String> list) {
                        super.onNext(list);
                        CircleTopicPresenterImpl.this.view.refreshItem();
                    }

                });
        addSubscription(subscription);
    }

    /**
     * Fetches circle details by circle_id. This subscriber is built with the view and a message
     * but without context, unlike the ones in joinOrLeaveCircle and deleteTheme.
     */
    @Override
    public void loadCircleInfo(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("circle_id", id);
        Disposable subscription = dataManager.getCircleInfo(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<ContentCircleEntity>>(view,"正在获取圈子信息...") {
                    @Override
                    public void onNext(List<ContentCircleEntity> list) {
                        handleCircleInfo(list);
                    }

                    public void handleCircleInfo(List<ContentCircleEntity> list) {
                        super.onNext(list);
                        // As in joinOrLeaveCircle, only the first item is used, and an empty reply
                        // makes get(0) throw.
                        CircleTopicPresenterImpl.this.view.showCircle(list.get(0));
                    }

                });
        addSubscription(subscription);
    }
}

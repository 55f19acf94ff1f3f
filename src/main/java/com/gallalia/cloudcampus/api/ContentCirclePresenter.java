/*
 * Loads pages of circles from one of two sources and adds or removes a membership by id.
 * loadContentCirclesByType picks getMyAddedCircles or getCircleRecommendations by the type number
 * and delivers either list to onDataLoaded. removeContent calls deleteCircleUser and signals
 * onFocusCancelSuccess, and addContentToCircle calls addCircleUser and signals onFocusSuccess.
 * Every request passes through the SchedulerUtils transforms before subscribing, and each
 * disposable is registered with the base presenter.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.contract.circle.focus.CCTFocusRecommendPresenterContract;
import com.gallalia.cloudcampus.contract.circle.focus.CCTFocusRecommendView;
import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ContentCirclePresenter extends BasePresenter<CCTFocusRecommendView> implements CCTFocusRecommendPresenterContract {

    @Inject
    public ContentCirclePresenter() {
    }

    @Override
    public void loadContentCirclesByType(String page, int type) {
        Map<String, String> params = new HashMap<>();
        // The same map, holding only p, serves both branches, so the type number itself is never
        // sent.
        params.put("p", page);
        // Type 0 selects getMyAddedCircles; any other value, negatives included, goes to
        // getCircleRecommendations. Both branches feed onDataLoaded, so the view cannot tell
        // which source answered.
        if (type == 0) {
            // For example, type 0 with page "2" asks getMyAddedCircles for page 2, while type 1
            // with the same page asks getCircleRecommendations instead.
            Disposable disposable = dataManager.getMyAddedCircles(RequestParams.buildParams(params))
                    .compose(SchedulerUtils.applySchedulers())
                    .compose(SchedulerUtils.handleListResult())
                    .subscribeWith(new ProgressSubscriber<List<ContentCircleEntity>>(view) {
                        @Override
                        public void onNext(List<ContentCircleEntity> result) {
                            super.onNext(result);
                            view.onDataLoaded(result);
                        }
                    });
            // Each branch registers its own disposable, so one call adds exactly one subscription.
            addSubscription(disposable);
        } else {
            // The recommendation branch builds identical parameters and an identical subscriber;
            // only the data-manager method differs.
            Disposable disposable = dataManager.getCircleRecommendations(RequestParams.buildParams(params))
                    .compose(SchedulerUtils.applySchedulers())
                    .compose(SchedulerUtils.handleListResult())
                    .subscribeWith(new ProgressSubscriber<List<ContentCircleEntity>>(view) {
                        @Override
                        public void onNext(List<ContentCircleEntity> result) {
                            super.onNext(result);
                            view.onDataLoaded(result);
                        }
                    });
            addSubscription(disposable);
        }
    }

    @Override
    public void removeContent(String id) {
        Map<String, String> params = new HashMap<>();
        // Only the id is sent, and the view is not given it back, so the view must track which
        // entry it asked to remove.
        params.put("id", id);
        Disposable disposable = dataManager.deleteCircleUser(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "正在移除中...") {
                    @Override
                    public void onNext(List<String> result) {
                        // The returned strings are not read. Reaching onNext is what counts as
                        // success here.
                        super.onNext(result);
                        view.onFocusCancelSuccess();
                    }
                });
        addSubscription(disposable);
    }

    @Override
    public void addContentToCircle(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Mirrors removeContent but calls addCircleUser and passes an adding message to the
        // subscriber.
        Disposable disposable = dataManager.addCircleUser(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "正在添加中...") {
                    @Override
                    public void onNext(List<String> result) {
                        // As with removal, the body is ignored and onFocusSuccess fires for any
                        // result delivered.
                        super.onNext(result);
                        view.onFocusSuccess();
                    }
                });
        // Add and remove requests are independent subscriptions, so two quick calls may finish in
        // either order.
        addSubscription(disposable);
    }
}

/*
 * Fetches circle categories and joins or leaves one circle through dataManager, then hands the
 * results to the AddCircleView. Each request is an RxJava chain that unwraps the list result with
 * handleListResult, applies the shared schedulers and is registered with addSubscription. A
 * ProgressSubscriber built around the view receives each emission. Its onNext casts the untyped
 * item and passes it to a helper, which runs the base handling first and then calls the view.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.circle.AddCircleContract;
import com.gallalia.cloudcampus.entity.AddCircleEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AddCirclePresenter extends BasePresenter<AddCircleContract.AddCircleView> implements AddCircleContract.Presenter {

    @Inject
    public AddCirclePresenter() {
    }

    @Override
    public void loadCategories() {
        // Categories need no input, so the request is built from the default parameters only.
        addSubscription(dataManager.getCircleClasses(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber(view,"正在获取分类信息") {
                    @Override
                    public void onNext(Object obj) {
                        // ProgressSubscriber's onNext takes Object, so the item is cast to the
                        // category list that showCircleList expects.
                        handleCategories((List<AddCircleEntity>) obj);
                    }

                    public void handleCategories(List<AddCircleEntity> addCircleEntities) {
                        super.onNext(addCircleEntities);
                        AddCirclePresenter.this.view.showCircleList(addCircleEntities);
                    }
                }));
    }

    @Override
    public void joinOrLeaveCircle(String circleId) {
        Map<String, String> params = new HashMap<>();
        // The circle id is sent under the key circle_id, and one call covers both joining and
        // leaving.
        params.put("circle_id", circleId);
        addSubscription(dataManager.addCircle(RequestParams.buildParams(params))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber(view, context, "请稍等...") {
                    @Override
                    public void onNext(Object obj) {
                        handleCircleInfo((List<OneDataBackEntity>) obj);
                    }

                    public void handleCircleInfo(List<OneDataBackEntity> bases) {
                        super.onNext(bases);
                        // Only the first element of the reply is passed on, so an empty list would
                        // throw IndexOutOfBoundsException here.
                        AddCirclePresenter.this.view.updateFollowState(bases.get(0));
                    }
                }));
    }
}

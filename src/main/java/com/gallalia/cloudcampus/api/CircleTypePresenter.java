/*
 * Fetches the list of circle types from getCircleTypes and passes it to onTypesLoaded. The request
 * goes through the SchedulerUtils transforms, and the subscription is registered with the base
 * presenter.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.contract.activity.circletype.CircleTypePresenterContract;
import com.gallalia.cloudcampus.contract.activity.circletype.CircleTypeView;
import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.entity.CircleTypeEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CircleTypePresenter extends BasePresenter<CircleTypeView> implements CircleTypePresenterContract {

    @Inject
    public CircleTypePresenter() {
    }

    @Override
    public void loadCircleTypes(String page) {
        // No keys are put into this map, so buildParams receives an empty map for every call.
        Map<String, String> params = new HashMap<>();
        Disposable disposable = dataManager.getCircleTypes(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<CircleTypeEntity>>(view) {
                    @Override
                    public void onNext(List<CircleTypeEntity> result) {
                        // ProgressSubscriber's own onNext runs before the view is told.
                        super.onNext(result);
                        // The result goes to onTypesLoaded exactly as received, with no entries
                        // added, removed or reordered.
                        view.onTypesLoaded(result);
                    }
                });
        // The disposable is kept by the base presenter like those of every other request here.
        addSubscription(disposable);
    }
}

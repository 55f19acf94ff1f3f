/*
 * Requests one page of entries for an id through getCircleDynamics and passes the resulting list
 * to showTrajectoryList. The request runs through the SchedulerUtils transforms, a
 * ProgressSubscriber receives the result, and the disposable is registered with the base
 * presenter. view and dataManager come from BasePresenter and must be set before
 * loadAdminTrajectory is called.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.contract.circle.AdminTrajectoryContract.AdminTrajectoryPresenterContract;
import com.gallalia.cloudcampus.contract.circle.AdminTrajectoryContract.TrajectoryView;
import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.entity.AdminTrajectoryEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads paged entries for one id and shows them through showTrajectoryList.
 */
public class AdminTrajectoryPresenter extends BasePresenter<TrajectoryView> implements AdminTrajectoryPresenterContract {

    @Inject
    public AdminTrajectoryPresenter() {
    }

    @Override
    public void loadAdminTrajectory(String page, String id) {
        Map<String, String> params = new HashMap<>();
        // Both values are put in as given under the keys p and id, with no check for null or empty
        // strings, and buildParams turns the map into the arguments for the request.
        params.put("p", page);
        params.put("id", id);
        Disposable disposable = dataManager.getCircleDynamics(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<AdminTrajectoryEntity>>(view) {
                    @Override
                    public void onNext(List<AdminTrajectoryEntity> result) {
                        // ProgressSubscriber's own onNext runs first. The list then reaches the
                        // view unchanged, so merging pages is left to the view.
                        super.onNext(result);
                        view.showTrajectoryList(result);
                    }
                });
        // Registering the disposable keeps the running request tied to this presenter.
        addSubscription(disposable);
    }
}

/*
 * Handles a list of circles and two actions on single entries. loadContentCircles fetches one page
 * from getMyCreatedCircles and passes it to onDataLoaded. deleteContent sends an id to
 * unauditCircle and reports onCancelApplySuccess, and addContent sends an id to auditCircle and
 * reports onAuditSuccess. Each method builds its own parameter map, runs the request through the
 * SchedulerUtils transforms, subscribes with a ProgressSubscriber and registers the disposable.
 * Nothing here links an action to a later reload, so refreshing the list is up to the caller.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.contract.circle.admin.CCTAdministrationPresenterContract;
import com.gallalia.cloudcampus.contract.circle.admin.CCTAdministrationView;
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

public class CircleContentPresenter extends BasePresenter<CCTAdministrationView> implements CCTAdministrationPresenterContract {
    @Inject
    public CircleContentPresenter() {
    }

    @Override
    public void loadContentCircles(String page) {
        Map<String, String> params = new HashMap<>();
        // Only the page key p is sent. No id or filter narrows the list.
        params.put("p", page);
        Disposable disposable = dataManager.getMyCreatedCircles(RequestParams.buildParams(params))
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

    @Override
    public void deleteContent(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The id goes to unauditCircle, and success is reported through onCancelApplySuccess.
        Disposable disposable = dataManager.unauditCircle(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "请稍等...") {
                    @Override
                    public void onNext(List<String> result) {
                        // The returned strings are not read. Any delivered result counts as
                        // success, and the id is not handed back to the view.
                        super.onNext(result);
                        view.onCancelApplySuccess();
                    }
                });
        addSubscription(disposable);
    }

    @Override
    public void addContent(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Same shape as deleteContent but calls auditCircle. Like deleteContent, it gives the
        // subscriber the context and a message string, which the list load does not.
        Disposable disposable = dataManager.auditCircle(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "请稍等...") {
                    @Override
                    public void onNext(List<String> result) {
                        super.onNext(result);
                        // Success is reported with no data, so the view has to remember which
                        // entry it acted on.
                        view.onAuditSuccess();
                    }
                });
        addSubscription(disposable);
    }
}

/*
 * Requests the sign-in log with no caller parameters, only RequestParams.buildDefaultParams(), and
 * feeds the list to the view after SchedulerUtils has applied its schedulers and list unwrapping.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.content.HistoryContract;
import com.gallalia.cloudcampus.entity.HistoryEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the sign-in log and hands the entries to view.showHistoryList.
 */
public class HistoryPresenter extends BasePresenter<HistoryContract.HistoryView> implements HistoryContract.HistoryPresenter {
    @Inject
    public HistoryPresenter() {

    }

    @Override
    public void loadHistory() {
        // loadHistory takes no page, so every call sends the same default parameters and adds one
        // more subscription through addSubscription.
        addSubscription(dataManager.getSigninLog(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<HistoryEntity>>(view, "正在载入...") {
                    @Override
                    public void onNext(List<HistoryEntity> response) {
                        super.onNext(response);
                        view.showHistoryList(response);
                    }
                }));
    }
}

/*
 * Fetches the list of users who can be mentioned and hands it to the RemindUserSelView. The
 * request uses the default parameters, is registered through addSubscription and shows a progress
 * message while it runs.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.module.RemindUserSelContract;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.List;

import javax.inject.Inject;

public class RemindUserPresenter extends BasePresenter<RemindUserSelContract.RemindUserSelView> implements RemindUserSelContract.Presenter {

    @Inject
    public RemindUserPresenter() {
    }

    @Override
    public void loadRemindUsers() {
        // applySchedulers is composed before handleListResult here, so the unwrapping step runs
        // downstream of whatever thread switch applySchedulers sets up.
        addSubscription(dataManager.getAtUserList(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber(view, "正在获取提醒用户...") {
                    @Override
                    public void onNext(Object obj) {
                        // The unchecked cast assumes the unwrapped result is a list of UserEntity,
                        // which is what onUsersLoaded takes.
                        handleRemindUsers((List<UserEntity>) obj);
                    }

                    public void handleRemindUsers(List<UserEntity> userEntities) {
                        super.onNext(userEntities);
                        // super.onNext runs first, so base handling precedes onUsersLoaded.
                        RemindUserPresenter.this.view.onUsersLoaded(userEntities);
                    }
                }));
    }

}

package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.content.UserListContract;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the focus list for one p and focus_type pair and hands the users to view.showUserList.
 */
public class FocusListPresenter extends BasePresenter<UserListContract.UserListView> implements UserListContract.UserListPresenter {
    @Inject
    public FocusListPresenter() {

    }

    @Override
    public void loadFocusList(String page, String type) {
        Map<String, String> params = new HashMap<>();
        // page is sent unchanged under key p, and type under focus_type; neither is checked for
        // null.
        params.put("p", page);
        params.put("focus_type", type);
        addSubscription(dataManager.getFocusList(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<UserEntity>>(view) {
                    @Override
                    public void onNext(List<UserEntity> response) {
                        super.onNext(response);
                        // The list is passed on as received, after ProgressSubscriber's own onNext
                        // has run.
                        view.showUserList(response);
                    }
                }));
    }
}

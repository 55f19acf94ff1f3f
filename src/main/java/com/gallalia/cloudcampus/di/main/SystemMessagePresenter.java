/*
 * Fetches the system message list for its view. loadSystemMessages unwraps the list reply, applies
 * the shared scheduler transformer and passes the messages to showMessages. Its Disposable goes to
 * addSubscription so the base presenter holds the request.
 */
package com.gallalia.cloudcampus.di.main;

import io.reactivex.disposables.Disposable;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.main.SystemMessageContract;
import com.gallalia.cloudcampus.entity.SystemMessageEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @description 系统消息Presenter
 */
public class SystemMessagePresenter extends BasePresenter<SystemMessageContract.MessageView> implements SystemMessageContract.MessagePresenter {

    @Inject
    public SystemMessagePresenter() {
    }

    @Override
    public void loadSystemMessages() {
        // The map starts empty, so there is no caller-chosen key such as a page. The request
        // carries only what buildParams adds, and every call asks for the same list.
        Map<String, String> params = RequestParams.buildParams(new HashMap<String, String>());
        Disposable subscription = dataManager.getMessages(params)
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<SystemMessageEntity>>(view) {
                    @Override
                    public void onNext(List<SystemMessageEntity> systemMessageEntities) {
                        super.onNext(systemMessageEntities);
                        view.showMessages(systemMessageEntities);
                    }
                });
        addSubscription(subscription);
    }
}

package com.gallalia.cloudcampus.di.main;

import b.a.c.c_2;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.content.MessageContract;
import com.gallalia.cloudcampus.entity.SystemMessageEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * @description 系统消息Presenter
 */
public class SystemMessagePresenter extends BasePresenter<MessageContract.MessageView> implements MessageContract.MessagePresenter {

    @Inject
    public SystemMessagePresenter() {
    }

    /**
     * Sends an empty parameter map, so all values come from RequestParams.buildParams. No page is
     * sent.
     */
    @Override
    public void loadSystemMessages() {
        RequestParams params = RequestParams.buildParams(new HashMap<String, String>());
        c_2 subscription = dataManager.getMessages(params)
                .a(SchedulerUtils.io())
                .a(SchedulerUtils.mainThread())
                .f(new ProgressSubscriber<List<SystemMessageEntity>>(view) {
                    @Override
                    public void onNext(List<SystemMessageEntity> systemMessageEntities) {
                        // super.onNext runs before the view gets the messages, which are passed on
                        // unchanged.
                        super.onNext(systemMessageEntities);
                        view.showSystemMessages(systemMessageEntities);
                    }
                });
        addSubscription(subscription);
    }
}

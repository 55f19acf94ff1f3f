/*
 * Presenter that loads one page of notices. The page string is sent under key p, the reply is
 * unwrapped as a list with SchedulerUtils.handleListResult, and after super.onNext the list goes
 * unchanged to view.showNotices. The Disposable is handed to addSubscription from BasePresenter.
 */
package com.gallalia.cloudcampus.home;

import io.reactivex.disposables.Disposable;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.NotificationContract.NotificationPresenter;
import com.gallalia.cloudcampus.contract.NotificationContract.NotificationView;
import com.gallalia.cloudcampus.entity.NotificationEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NotificationPresenterImpl extends BasePresenter<NotificationView> implements
        NotificationPresenter {

    @Inject
    public NotificationPresenterImpl() {

    }

    /**
     * page is not checked here; any string, including null, is put into the map and left to
     * RequestParams.buildParams.
     */
    @Override
    public void loadNotices(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("p", page);
        Disposable subscription = dataManager.getNotificationList(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<NotificationEntity>>(view) {
                    @Override
                    public void onNext(List<NotificationEntity> notificationEntities) {
                        handleNotices(notificationEntities);
                    }

                    public void handleNotices(List<NotificationEntity> notificationEntities) {
                        super.onNext(notificationEntities);
                        // Nothing is added or filtered, unlike the topic presenter's first page;
                        // an empty list is passed on as it is.
                        NotificationPresenterImpl.this.view.showNotices(notificationEntities);
                    }

                });
        addSubscription(subscription);
    }
}

/*
 * Drives the notices screen, which loads a page, marks a notice read and deletes a notice. Each
 * method builds a small parameter map, finishes it with RequestParams.buildParams and calls one
 * dataManager endpoint. It then unwraps the list result, applies the shared scheduler transformer
 * and reports to the view through a ProgressSubscriber. Every returned Disposable is registered
 * with addSubscription, so the base presenter holds each request that is still running. All three
 * methods rely on dataManager having been injected and on view being set beforehand.
 */
package com.gallalia.cloudcampus.di.care;

import io.reactivex.disposables.Disposable;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.care.CareContract;
import com.gallalia.cloudcampus.entity.CareAboutMyEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @description 关于我的消息界面Presenter
 */
public class CareAboutMyPresenter extends BasePresenter<CareContract.CareView> implements CareContract.CarePresenter {
    
    @Inject
    public CareAboutMyPresenter() {
    }

    @Override
    public void loadCareList(final String page) {
        Map<String, String> map = new HashMap<>();
        // The page goes under the key p exactly as the caller passes it, with no numeric check;
        // for example, page "2" is sent as p mapped to "2".
        map.put("p", page);
        Map<String, String> params = RequestParams.buildParams(map);
        Disposable subscription = dataManager.getNotices(params)
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<CareAboutMyEntity>>(view) {
                    @Override
                    public void onNext(List<CareAboutMyEntity> careAboutMyEntities) {
                        super.onNext(careAboutMyEntities);
                        view.showEntities(careAboutMyEntities);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void cancelCare(String id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        Map<String, String> params = RequestParams.buildParams(map);
        // Marks the notice read. handleListResult is still applied, although the payload list is
        // never read; only the arrival of a successful reply matters.
        Disposable subscription = dataManager.markRead(params)
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<String>>(view) {
                    @Override
                    public void onNext(List<String> strings) {
                        // super.onNext is not called here. A successful reply only asks the view
                        // to refresh its unread count through postUnreadCount.
                        view.postUnreadCount();
                    }

                    // super.onError is not called, so nothing in this method reacts to a failed
                    // mark-read and the base subscriber's own error handling is skipped.
                    @Override
                    public void onError(Throwable e) {
                        // 忽略错误
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Sends the id and type exactly as given. onDeleteSuccess runs only after a successful response,
     * so the view changes only once the server has answered.
     */
    @Override
    public void deleteCare(String id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        Map<String, String> params = RequestParams.buildParams(map);
        Disposable subscription = dataManager.deleteMsg(params)
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<String>>(view,context,"正在删除中...") {
                    @Override
                    public void onNext(List<String> strings) {
                        super.onNext(strings);
                        view.onDeleteSuccess();
                    }
                });
        addSubscription(subscription);
    }
}

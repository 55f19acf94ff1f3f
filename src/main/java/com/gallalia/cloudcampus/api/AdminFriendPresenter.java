/*
 * Sends circle-membership administration requests and reports each success to the FriendView:
 * listing members, granting and revoking admin rights, banning and unbanning, and adding to or
 * removing from a blacklist. Every method follows the same path. It puts its arguments into a
 * String map and turns the map into request parameters with RequestParams.buildParams. It then
 * calls the matching dataManager endpoint, unwraps the list result with
 * SchedulerUtils.handleListResult, applies SchedulerUtils.applySchedulers, and subscribes a
 * ProgressSubscriber whose onNext calls one view method. The inherited view, context and
 * dataManager fields must be set before any method is called, because each request and each
 * callback reads them.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.entity.AdminFriendEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.gallalia.cloudcampus.contract.circle.AdminFriendContract.AdminFriendPresenterContract;
import com.gallalia.cloudcampus.contract.circle.AdminFriendContract.FriendView;
import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

public class AdminFriendPresenter extends BasePresenter<FriendView> implements AdminFriendPresenterContract {

    @Inject
    public AdminFriendPresenter() {
    }

    /**
     * page is sent as "p". The list result goes straight to view.showFriendList.
     */
    @Override
    public void loadMembers(String id, String page) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        dataMap.put("p", page);

        // This subscriber is built from the view alone, with no context or progress message,
        // unlike the admin actions below. The unwrapped member list is handed over unchanged.
        addSubscription(dataManager.getCircleUsers(RequestParams.buildParams(dataMap))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<AdminFriendEntity>>(view) {
                    @Override
                    public void onNext(List<AdminFriendEntity> list) {
                        // super.onNext runs before the view callback, so ProgressSubscriber's own
                        // onNext handling always comes first.
                        super.onNext(list);
                        view.showFriendList(list);
                    }
                }));
    }

    @Override
    public void addAdmin(String id, String uid) {
        // Both the id and the member's uid are sent.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        dataMap.put("uid", uid);

        addSubscription(dataManager.addCircleAdmin(RequestParams.buildParams(dataMap))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "正在设置管理员") {
                    // The List<String> payload is never read; reaching onNext is the only success
                    // signal, and it triggers view.setAsAdmin.
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        view.setAsAdmin();
                    }
                }));
    }

    @Override
    public void removeAdmin(String id, String uid) {
        // Mirrors addAdmin, but calls the deleteCircleAdmin endpoint and reports success through
        // view.removeAdmin.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        dataMap.put("uid", uid);

        addSubscription(dataManager.deleteCircleAdmin(RequestParams.buildParams(dataMap))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "正在取消管理员") {
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        view.removeAdmin();
                    }
                }));
    }

    @Override
    public void banUser(String id, String uid, String describe, String time) {
        // describe and time are put into the map exactly as the caller passes them. No format
        // conversion or check happens here.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        dataMap.put("uid", uid);
        dataMap.put("describe", describe);
        dataMap.put("time", time);

        addSubscription(dataManager.banCircleUser(RequestParams.buildParams(dataMap))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "请稍等...") {
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        view.setBanned();
                    }
                }));
    }

    @Override
    public void unbanUser(String id, String uid) {
        // Unbanning sends only id and uid, without the describe and time fields that banUser
        // sends.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        dataMap.put("uid", uid);

        addSubscription(dataManager.unbanCircleUser(RequestParams.buildParams(dataMap))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "请稍等...") {
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        view.unsetBanned();
                    }
                }));
    }

    @Override
    public void addToBlacklist(String id, String uid, String describe) {
        // Blacklisting takes a describe value but no time, unlike banUser.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        dataMap.put("uid", uid);
        dataMap.put("describe", describe);

        addSubscription(dataManager.addToBlacklist(RequestParams.buildParams(dataMap))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "请稍等...") {
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        view.setBlacklisted();
                    }
                }));
    }

    @Override
    public void removeFromBlacklist(String id, String uid) {
        // Removal sends only id and uid, and its success is reported through
        // view.unsetBlacklisted.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        dataMap.put("uid", uid);

        addSubscription(dataManager.removeFromBlacklist(RequestParams.buildParams(dataMap))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "请稍等...") {
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        view.unsetBlacklisted();
                    }
                }));
    }

    /**
     * start does nothing, so no member list appears until a caller invokes loadMembers.
     */
    @Override
    public void start() {

    }
}

package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.entity.AdminFriendEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.gallalia.cloudcampus.contract.circle.admin.AdminFriendPresenterContract;
import com.gallalia.cloudcampus.contract.circle.admin.AdminFriendView;
import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

/**
 * Circle administration: admin list, granting and revoking admin rights, bans and the blacklist.
 * Every call names the circle as "id", and member actions also send the member as "uid".
 */
public class AdminFriendPresenter extends BasePresenter<AdminFriendView> implements AdminFriendPresenterContract {

    @Inject
    public AdminFriendPresenter() {
    }

    /**
     * page is sent as "p". The list result goes straight to view.showAdmins.
     */
    @Override
    public void loadAdmins(String id, String page) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        dataMap.put("p", page);

        addSubscription((b.a.c.c_2) dataManager.getAdminList(RequestParams.buildParams(dataMap))
                .a(SchedulerUtils.handleListResult())
                .a(SchedulerUtils.applySchedulers())
                .f(new ProgressSubscriber<List<AdminFriendEntity>>(view) {
                    @Override
                    public void onNext(List<AdminFriendEntity> list) {
                        super.onNext(list);
                        view.showAdmins(list);
                    }
                }));
    }

    /**
     * Success is signalled only through the view callback. The returned list is never read, here
     * or in the other admin actions.
     */
    @Override
    public void addAdmin(String id, String uid) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        dataMap.put("uid", uid);

        addSubscription((b.a.c.c_2) dataManager.setAdmin(RequestParams.buildParams(dataMap))
                .a(SchedulerUtils.handleListResult())
                .a(SchedulerUtils.applySchedulers())
                .f(new ProgressSubscriber<List<String>>(view, context, "正在设置管理员") {
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        view.onAdminAdded();
                    }
                }));
    }

    @Override
    public void removeAdmin(String id, String uid) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        dataMap.put("uid", uid);

        addSubscription((b.a.c.c_2) dataManager.cancelAdmin(RequestParams.buildParams(dataMap))
                .a(SchedulerUtils.handleListResult())
                .a(SchedulerUtils.applySchedulers())
                .f(new ProgressSubscriber<List<String>>(view, context, "正在取消管理员") {
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        view.onAdminRemoved();
                    }
                }));
    }

    /**
     * describe and time are passed through as strings unchanged; no range check on time happens
     * here.
     */
    @Override
    public void banUser(String id, String uid, String describe, String time) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        dataMap.put("uid", uid);
        dataMap.put("describe", describe);
        dataMap.put("time", time);

        addSubscription((b.a.c.c_2) dataManager.banUser(RequestParams.buildParams(dataMap))
                .a(SchedulerUtils.handleListResult())
                .a(SchedulerUtils.applySchedulers())
                .f(new ProgressSubscriber<List<String>>(view, context, "请稍等...") {
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        view.onUserBanned();
                    }
                }));
    }

    @Override
    public void unbanUser(String id, String uid) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        dataMap.put("uid", uid);

        addSubscription((b.a.c.c_2) dataManager.unbanUser(RequestParams.buildParams(dataMap))
                .a(SchedulerUtils.handleListResult())
                .a(SchedulerUtils.applySchedulers())
                .f(new ProgressSubscriber<List<String>>(view, context, "请稍等...") {
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        view.onUserUnbanned();
                    }
                }));
    }

    /**
     * Takes a reason in describe like banUser does, but no time.
     */
    @Override
    public void addToBlacklist(String id, String uid, String describe) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        dataMap.put("uid", uid);
        dataMap.put("describe", describe);

        addSubscription((b.a.c.c_2) dataManager.addBlacklist(RequestParams.buildParams(dataMap))
                .a(SchedulerUtils.handleListResult())
                .a(SchedulerUtils.applySchedulers())
                .f(new ProgressSubscriber<List<String>>(view, context, "请稍等...") {
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        view.onBlacklistAdded();
                    }
                }));
    }

    /**
     * Sends only id and uid; no reason is needed to lift the entry.
     */
    @Override
    public void removeFromBlacklist(String id, String uid) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("id", id);
        dataMap.put("uid", uid);

        addSubscription((b.a.c.c_2) dataManager.removeBlacklist(RequestParams.buildParams(dataMap))
                .a(SchedulerUtils.handleListResult())
                .a(SchedulerUtils.applySchedulers())
                .f(new ProgressSubscriber<List<String>>(view, context, "请稍等...") {
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        view.onBlacklistRemoved();
                    }
                }));
    }

    @Override
    public void start() {

    }
}

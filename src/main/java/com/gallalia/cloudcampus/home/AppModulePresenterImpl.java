/*
 * Presenter that loads the app modules offered for the user's role and saves a chosen list of app
 * ids. Both methods call a dataManager endpoint, pass the reply through SchedulerUtils, and
 * forward the result to the view from a ProgressSubscriber whose onNext calls super.onNext first.
 */
package com.gallalia.cloudcampus.home;

import io.reactivex.disposables.Disposable;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.AppListContract.AppListPresenter;
import com.gallalia.cloudcampus.contract.AppListContract.AppListView;
import com.gallalia.cloudcampus.entity.HomeDataEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AppModulePresenterImpl extends BasePresenter<AppListView> implements AppListPresenter {

    @Inject
    public AppModulePresenterImpl() {

    }

    /**
     * Sends only the default parameters from RequestParams.buildDefaultParams. The subscription
     * goes straight into addSubscription, without a local variable.
     */
    @Override
    public void loadAppList() {
        addSubscription(dataManager
                .getRoleApps(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<HomeDataEntity.AppInfo>>(view,"正在获取可用模块...") {
                    @Override
                    public void onNext(List<HomeDataEntity.AppInfo> appInfos) {
                        handleAppList(appInfos);
                    }

                    public void handleAppList(List<HomeDataEntity.AppInfo> appInfos) {
                        super.onNext(appInfos);
                        AppModulePresenterImpl.this.view.showAppList(appInfos);
                    }

                }));
    }

    /**
     * Encodes the list as indexed keys: ["7", "9"] becomes app_id[0]=7 and app_id[1]=9. Each key
     * carries its index, so HashMap's unordered iteration loses no position, and duplicate ids
     * stay as separate entries. An empty list sends no app_id keys at all, but the request is
     * still made.
     */
    @Override
    public void saveAppNames(List<String> appIds) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < appIds.size(); i++) {
            params.put("app_id[" + i + "]", appIds.get(i));
        }

        Disposable subscription = dataManager.setApp(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<String>>(view,context,"请稍等...") {
                    @Override
                    public void onNext(List<String> list) {
                        handleSaveResult(list);
                    }

                    public void handleSaveResult(List<String> list) {
                        super.onNext(list);
                        // The reply list is ignored; success only triggers displayEmpty on the
                        // view.
                        AppModulePresenterImpl.this.view.displayEmpty();
                    }

                });
        addSubscription(subscription);
    }
}

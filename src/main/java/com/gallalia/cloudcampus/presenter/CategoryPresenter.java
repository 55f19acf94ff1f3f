/*
 * Loads the advertisement list and passes it to showAd on the StartView. The request is built from
 * an empty parameter map through buildParams, unwrapped by handleListResult, moved by
 * applySchedulers and held through addSubscription.
 */
package com.gallalia.cloudcampus.presenter;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.StartContract;
import com.gallalia.cloudcampus.entity.AdInfoEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CategoryPresenter extends BasePresenter<StartContract.StartView> implements StartContract.Presenter {

    @Inject
    public CategoryPresenter() {
    }

    @Override
    public void loadAdList() {
        // The parameters come from an empty HashMap through buildParams, instead of from
        // buildDefaultParams as in the other loaders.
        addSubscription(dataManager.getAds(RequestParams.buildParams(new HashMap<String, String>()))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber(view) {
                    @Override
                    public void onNext(Object obj) {
                        // The unchecked cast assumes the unwrapped result is a list of
                        // AdInfoEntity, which is what showAd takes.
                        showAdList((List<AdInfoEntity>) obj);
                    }

                    public void showAdList(List<AdInfoEntity> adInfoEntities) {
                        super.onNext(adInfoEntities);
                        // super.onNext runs first, so the base subscriber's handling precedes
                        // showAd.
                        CategoryPresenter.this.view.showAd(adInfoEntities);
                    }
                }));
    }
}

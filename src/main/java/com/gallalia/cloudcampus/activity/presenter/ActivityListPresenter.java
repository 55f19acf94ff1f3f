/*
 * Loads the campus activity list page by page, and separately the activity pictures, and pushes
 * each to the ActivityListView. Both methods send their request through dataManager, compose
 * handleListResult and then applySchedulers, and register a view-only ProgressSubscriber with
 * addSubscription. The view must be attached and dataManager injected before a load is started.
 */
package com.gallalia.cloudcampus.activity.presenter;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.activity.ActivityListContract;
import com.gallalia.cloudcampus.activity.ActivityListContract.ActivityListView;
import com.gallalia.cloudcampus.entity.SchoolActivityEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * description：校园活动presenter
 */

public class ActivityListPresenter extends BasePresenter<ActivityListView> implements ActivityListContract.Presenter {

    @Inject
    public ActivityListPresenter() {
    }

    /**
     * 加载校园活动列表
     */
    @Override
    public void loadActivities(String page) {
        // Only the page number is sent, under the key "p"; the caller chooses the page, so paging
        // state lives outside this presenter.
        Map<String, String> params = new HashMap<>();
        params.put("p", page);

        addSubscription(
                dataManager.getActivities(RequestParams.buildParams(params))
                        .compose(SchedulerUtils.<List<SchoolActivityEntity>>handleListResult())
                        .compose(SchedulerUtils.<List<SchoolActivityEntity>>applySchedulers())
                        .subscribeWith(new ProgressSubscriber<List<SchoolActivityEntity>>(view) {
                            @Override
                            public void onNext(List<SchoolActivityEntity> schoolActivityEntities) {
                                super.onNext(schoolActivityEntities);
                                // Each page is handed to showActivities as received; nothing is
                                // merged with earlier pages here.
                                view.showActivities(schoolActivityEntities);
                            }
                        }));
    }

    /**
     * 加载校园活动图片
     */
    @Override
    public void loadActivityPics() {
        addSubscription(
                dataManager.getActivityPics(RequestParams.buildDefaultParams())
                        .compose(SchedulerUtils.<List<SchoolActivityEntity>>handleListResult())
                        .compose(SchedulerUtils.<List<SchoolActivityEntity>>applySchedulers())
                        .subscribeWith(new ProgressSubscriber<List<SchoolActivityEntity>>(view) {
                            @Override
                            public void onNext(List<SchoolActivityEntity> schoolActivityEntities) {
                                super.onNext(schoolActivityEntities);
                                // The pictures are delivered through showMoreActivities rather
                                // than showActivities, so the view receives them through a
                                // separate callback.
                                view.showMoreActivities(schoolActivityEntities);
                            }
                        }));
    }
}

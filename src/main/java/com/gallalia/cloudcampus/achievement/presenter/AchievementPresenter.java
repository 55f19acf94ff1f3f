/*
 * Loads a student's results for a given xuenian and xueqi, either as a summary or as a per-item
 * list, and pushes them to the attached AchievementView. Both methods build a two-entry parameter
 * map and wrap it with RequestParams.buildParams. They call the injected dataManager, compose
 * handleListResult and then applySchedulers, and register the resulting subscriber with
 * addSubscription. The view must be attached and dataManager injected before either load method
 * runs.
 */
package com.gallalia.cloudcampus.achievement.presenter;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.achievement.AchievementContract;
import com.gallalia.cloudcampus.achievement.AchievementContract.AchievementView;
import com.gallalia.cloudcampus.entity.AchievementInfoEntity;
import com.gallalia.cloudcampus.entity.AchievementTotalEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AchievementPresenter extends BasePresenter<AchievementView> implements AchievementContract.Presenter {

    @Inject
    public AchievementPresenter() {
    }

    /**
     * 学生成绩概括
     */
    @Override
    public void loadAchievementTotal(String xuenian, String xueqi) {
        // The keys "xuenian" and "xueqi" are the request field names; null arguments are stored as
        // they are because HashMap accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("xuenian", xuenian);
        params.put("xueqi", xueqi);

        // The subscriber built by subscribeWith is handed to the base class's addSubscription
        // rather than dropped, so the presenter keeps a reference to the running request.
        addSubscription(
                dataManager.getResultsSummary(RequestParams.buildParams(params))
                        .compose(SchedulerUtils.<List<AchievementTotalEntity>>handleListResult())
                        .compose(SchedulerUtils.<List<AchievementTotalEntity>>applySchedulers())
                        .subscribeWith(new ProgressSubscriber<List<AchievementTotalEntity>>(view, "正在获取中...") {
                            @Override
                            public void onNext(List<AchievementTotalEntity> responseEntities) {
                                // super.onNext runs first, so any handling in ProgressSubscriber
                                // happens before the view receives the summary list.
                                super.onNext(responseEntities);
                                view.showAchievementTotal(responseEntities);
                            }
                        }));
    }

    /**
     * 学生成绩详细条目列表
     */
    @Override
    public void loadAchievementInfo(String xuenian, String xueqi) {
        Map<String, String> params = new HashMap<>();
        params.put("xuenian", xuenian);
        params.put("xueqi", xueqi);

        // Same request shape as loadAchievementTotal; only the endpoint (getResults) and the view
        // callback (showAchievementInfo) differ.
        addSubscription(
                dataManager.getResults(RequestParams.buildParams(params))
                        .compose(SchedulerUtils.<List<AchievementInfoEntity>>handleListResult())
                        .compose(SchedulerUtils.<List<AchievementInfoEntity>>applySchedulers())
                        .subscribeWith(new ProgressSubscriber<List<AchievementInfoEntity>>(view, "正在获取中...") {
                            @Override
                            public void onNext(List<AchievementInfoEntity> responseEntities) {
                                super.onNext(responseEntities);
                                view.showAchievementInfo(responseEntities);
                            }
                        }));
    }
}

/*
 * Loads timetable data for the schedule screen. loadTeachingWeeks fetches the teaching-week
 * information with default parameters, and loadClassSchedule fetches the class list for one chosen
 * week. Both unwrap the response and apply the shared scheduler transformer. Each hands its result
 * to the view from a ProgressSubscriber whose Disposable is kept by addSubscription.
 */
package com.gallalia.cloudcampus.di.main;

import io.reactivex.disposables.Disposable;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.content.ScheduleContract;
import com.gallalia.cloudcampus.entity.ScheduleClassEntity;
import com.gallalia.cloudcampus.entity.ScheduleWeeksEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @description 课表Presenter
 */
public class SchedulePresenter extends BasePresenter<ScheduleContract.ScheduleView2> implements ScheduleContract.SchedulePresenter {

    @Inject
    public SchedulePresenter() {
    }

    @Override
    public void loadTeachingWeeks() {
        // No caller input is needed here, so buildDefaultParams is used instead of building a map
        // first.
        Map<String, String> params = RequestParams.buildDefaultParams();
        Disposable subscription = dataManager.getScheduleWeeks(params)
                .compose(SchedulerUtils.handleEntityResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<ScheduleWeeksEntity>(view,"正在获取教学周信息") {
                    @Override
                    public void onNext(ScheduleWeeksEntity scheduleWeeksEntity) {
                        super.onNext(scheduleWeeksEntity);
                        view.onWeeksLoaded(scheduleWeeksEntity);
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void loadClassSchedule(String week) {
        Map<String, String> map = new HashMap<>();
        // The week goes under the key zhoushu exactly as given; a week such as "3" is sent
        // unchanged, with no range check.
        map.put("zhoushu", week);
        Map<String, String> params = RequestParams.buildParams(map);
        Disposable subscription = dataManager.getSchedule(params)
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<ScheduleClassEntity>>(view,context,"正在获取课表信息") {
                    @Override
                    public void onNext(List<ScheduleClassEntity> scheduleClassEntityList) {
                        super.onNext(scheduleClassEntityList);
                        view.onScheduleLoaded(scheduleClassEntityList);
                    }
                });
        addSubscription(subscription);
    }
}

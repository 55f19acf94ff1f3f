/*
 * Fetches the list of school years and terms for one student number and delivers it to the
 * SemesterView through showSemesters. The request runs through the same chain as the achievement
 * loads: buildParams, handleListResult, applySchedulers, and then a ProgressSubscriber registered
 * with addSubscription.
 */
package com.gallalia.cloudcampus.achievement.presenter;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.achievement.SemesterContract;
import com.gallalia.cloudcampus.achievement.SemesterContract.SemesterView;
import com.gallalia.cloudcampus.entity.SemesterEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SemesterPresenter extends BasePresenter<SemesterView> implements SemesterContract.Presenter {

    @Inject
    public SemesterPresenter() {
    }

    /**
     * 加载所有学年学期列表信息
     */
    @Override
    public void loadSemesters(String user_xh) {
        // The student number goes out as "user_xh" with the default parameters
        HashMap<String, String> params = new HashMap<>();
        params.put("user_xh", user_xh);

        addSubscription(
                dataManager.getSemesters(RequestParams.buildParams(params))
                        .compose(SchedulerUtils.<List<SemesterEntity>>handleListResult())
                        .compose(SchedulerUtils.<List<SemesterEntity>>applySchedulers())
                        .subscribeWith(new ProgressSubscriber<List<SemesterEntity>>(view) {
                            @Override
                            public void onNext(List<SemesterEntity> responseEntities) {
                                // super.onNext runs before showSemesters, so any handling in
                                // ProgressSubscriber happens first.
                                super.onNext(responseEntities);
                                view.showSemesters(responseEntities);
                            }
                        }));
    }
}

/*
 * Drives the activity detail screen: it loads one activity, pages through its participants, signs
 * the user up and posts comments, reporting each result back to the SchoolActivityView. Every
 * method builds a parameter map, wraps it with RequestParams.buildParams and calls one dataManager
 * endpoint. It then composes handleListResult and applySchedulers and registers a
 * ProgressSubscriber with addSubscription. The submitting calls (sign-up and comment) pass the
 * presenter's context and a "正在提交..." message to the subscriber, while the participant load passes
 * only the view. signUpActivity and loadActivityDetail receive list-wrapped results and unwrap
 * them to their first element.
 */
package com.gallalia.cloudcampus.activity.presenter;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.activity.SchoolActivityContract.SchoolActivityPresenter;
import com.gallalia.cloudcampus.activity.SchoolActivityContract.SchoolActivityView;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.SchoolActivityEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * description：活动详情presenter
 */

public class ActivityDetailPresenter extends BasePresenter<SchoolActivityView> implements SchoolActivityPresenter {

    @Inject
    public ActivityDetailPresenter() {
    }

    /**
     * 加载参加活动的同学
     */
    @Override
    public void loadParticipants(String page, String activityId) {
        // The page number travels as "p", the same key ActivityListPresenter uses for paging; each
        // call requests exactly one page.
        Map<String, String> params = new HashMap<>();
        params.put("p", page);
        params.put("activity_id", activityId);

        addSubscription(dataManager.getActivitySignupUsers(RequestParams.buildParams(params))
                .compose(SchedulerUtils.<List<UserEntity>>handleListResult())
                .compose(SchedulerUtils.<List<UserEntity>>applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<UserEntity>>(view) {
                    @Override
                    public void onNext(List<UserEntity> userEntities) {
                        super.onNext(userEntities);
                        view.showParticipants(userEntities);

                    }
                }));
    }

    /**
     * 报名参加活动
     */
    @Override
    public void signUpActivity(String activityId) {
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", activityId);

        addSubscription(dataManager.signUpActivity(RequestParams.buildParams(params))
                .compose(SchedulerUtils.<List<OneDataBackEntity>>handleListResult())
                .compose(SchedulerUtils.<List<OneDataBackEntity>>applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<OneDataBackEntity>>(view, context, "正在提交...") {
                    @Override
                    public void onNext(List<OneDataBackEntity> entityList) {
                        super.onNext(entityList);
                        // Only the first element is shown; an empty list would make get(0) throw
                        // IndexOutOfBoundsException inside onNext.
                        view.showActionResult(entityList.get(0));
                    }
                }));
    }

    /**
     * 发表评论
     */
    @Override
    public void submitComment(String activityId, String level, String content, String pid) {
        // All four values go to the server as given; pid is sent even when null, because HashMap
        // accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", activityId);
        params.put("level", level);
        params.put("content", content);
        params.put("pid", pid);

        addSubscription(dataManager.getActivityComments(RequestParams.buildParams(params))
                .compose(SchedulerUtils.<List<String>>handleListResult())
                .compose(SchedulerUtils.<List<String>>applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "正在提交...") {
                    @Override
                    public void onNext(List<String> strings) {
                        super.onNext(strings);
                        // The returned strings are ignored; success is reported only by telling
                        // the view to show its empty state.
                        view.displayEmpty();
                    }
                }));
    }

    /**
     * 加载活动详情
     */
    @Override
    public void loadActivityDetail(String activityId) {
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", activityId);

        addSubscription(dataManager.getActivityInfo(RequestParams.buildParams(params))
                .compose(SchedulerUtils.<List<SchoolActivityEntity>>handleListResult())
                .compose(SchedulerUtils.<List<SchoolActivityEntity>>applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<SchoolActivityEntity>>(view, "正在获取活动详情...") {
                    @Override
                    public void onNext(List<SchoolActivityEntity> schoolActivityEntities) {
                        super.onNext(schoolActivityEntities);
                        // The detail endpoint answers with a list, so the single activity is taken
                        // from index 0; an empty answer throws at get(0).
                        view.showActivity(schoolActivityEntities.get(0));
                    }
                }));
    }
}

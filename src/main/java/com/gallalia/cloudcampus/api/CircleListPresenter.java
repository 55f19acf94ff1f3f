/*
 * Loads the user's circles and the recommended circles together, and joins or leaves a circle,
 * reporting to the CircleListView. loadCircleList zips the two dataManager requests so that the
 * view receives one combined list only after both have answered. mergeCircleLists builds that
 * list. joinOrLeaveCircle sends the circle id and passes the first item of the reply to
 * onActionSuccess. Both chains are registered through addSubscription and delivered through a
 * ProgressSubscriber around the view.
 */
package com.gallalia.cloudcampus.api;

import io.reactivex.Observable;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.mvp.contract.CircleListContract;
import com.gallalia.cloudcampus.entity.BaseDataListEntity;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CircleListPresenter extends BasePresenter<CircleListContract.CircleListView> implements CircleListContract.Presenter {

    @Inject
    public CircleListPresenter() {
    }

    @Override
    public void loadCircleList(String userId) {
        // Observable.zip pairs the emissions of the two requests, and an error in either one ends
        // the combined stream, so nothing is shown. There is no handleListResult step, because the
        // zip function reads the raw BaseDataListEntity wrappers itself.
        addSubscription(Observable.zip(
                dataManager.getMyCircles(RequestParams.buildDefaultParams()),
                dataManager.getRecommendCircles(RequestParams.buildDefaultParams()),
                (BaseDataListEntity myBaseData, BaseDataListEntity recommendBaseData) ->
                        mergeCircleLists(myBaseData, recommendBaseData))
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber(view) {
                    @Override
                    public void onNext(Object obj) {
                        // The cast matches the List that mergeCircleLists returns.
                        handleCircleList((List<ContentCircleEntity>) obj);
                    }

                    public void handleCircleList(List<ContentCircleEntity> contentCircleEntities) {
                        super.onNext(contentCircleEntities);
                        CircleListPresenter.this.view.showCircles(contentCircleEntities);
                    }
                }));
    }

    // Each non-empty group is preceded by a header item.
    private static List mergeCircleLists(BaseDataListEntity myBaseData, BaseDataListEntity recommendBaseData) throws Exception {
        // With two of the user's circles and three recommended ones, the result has seven items:
        // the ADDMY header, two circles, the ADDRECOMMEND header and three circles. With both
        // lists null or empty, an empty list is returned.
        List<ContentCircleEntity> groupList = new ArrayList<>();
        // The raw casts read data.list as a List whatever the wrapper declares, and the null check
        // guards the size call.
        if (myBaseData.data.list != null && ((List) myBaseData.data.list).size() > 0) {
            groupList.add(new ContentCircleEntity("ADDMY", "我的圈子"));
            groupList.addAll((Collection) myBaseData.data.list);
        }

        if (recommendBaseData.data.list != null && ((List) recommendBaseData.data.list).size() > 0) {
            groupList.add(new ContentCircleEntity("ADDRECOMMEND", "推荐圈子"));
            groupList.addAll((Collection) recommendBaseData.data.list);
        }
        return groupList;
    }

    @Override
    public void joinOrLeaveCircle(String circleId) {
        Map<String, String> params = new HashMap<>();
        // The circle id goes under circle_id, the same key that AddCirclePresenter uses for the
        // same endpoint.
        params.put("circle_id", circleId);
        addSubscription(dataManager.addCircle(RequestParams.buildParams(params))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber(view, context, "请稍等...") {
                    @Override
                    public void onNext(Object obj) {
                        handleCircleDetail((List<OneDataBackEntity>) obj);
                    }

                    public void handleCircleDetail(List<OneDataBackEntity> bases) {
                        super.onNext(bases);
                        // Only the first element of the reply reaches the view, so an empty reply
                        // would throw IndexOutOfBoundsException.
                        CircleListPresenter.this.view.onActionSuccess(bases.get(0));
                    }
                }));
    }
}

/*
 * Declares the circle list contract: the presenter loads circles for a user id and calls
 * joinOrLeaveCircle with only a circle id, and the view gets the circle list and, after that call,
 * a OneDataBackEntity through onActionSuccess.
 */
package com.gallalia.cloudcampus.mvp.contract;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;

import java.util.List;

public interface CircleListContract {

    interface Presenter extends MvpPresenter<CircleListView> {
        void loadCircleList(String userId);
        void joinOrLeaveCircle(String circleId);
    }

    interface CircleListView extends MvpView {
        void showCircles(List<ContentCircleEntity> circles);
        void onActionSuccess(OneDataBackEntity backEntity);
    }

}

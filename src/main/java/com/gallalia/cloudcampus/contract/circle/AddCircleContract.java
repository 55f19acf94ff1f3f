/*
 * Circle joining screen: the presenter loads categories and joins or leaves one circle by id, and
 * the view shows the list and updates the follow state from the single-value reply.
 */
package com.gallalia.cloudcampus.contract.circle;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.AddCircleEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;

import java.util.List;

public interface AddCircleContract {

    interface Presenter extends MvpPresenter<AddCircleView> {
        void loadCategories();
        void joinOrLeaveCircle(String circleId);
    }

    interface AddCircleView extends MvpView {
        void showCircleList(List<AddCircleEntity> circleList);
        void updateFollowState(OneDataBackEntity oneDataBackEntity);
    }

}

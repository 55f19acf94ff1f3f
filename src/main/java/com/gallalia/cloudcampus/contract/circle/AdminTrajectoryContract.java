/*
 * Loads one page of admin trajectory records for an id and shows them through showTrajectoryList;
 * page is the first argument.
 */
package com.gallalia.cloudcampus.contract.circle;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.AdminTrajectoryEntity;

import java.util.List;

public interface AdminTrajectoryContract {

    interface AdminTrajectoryPresenterContract extends MvpPresenter<TrajectoryView> {
        void loadAdminTrajectory(String page, String id);
    }

    interface TrajectoryView extends MvpView {
        void showTrajectoryList(List<AdminTrajectoryEntity> list);
    }

}

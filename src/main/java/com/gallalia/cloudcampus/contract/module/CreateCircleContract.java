/*
 * Declares the circle save contract: saveCircle takes every field in one call, including isPublic
 * as a String and two local image paths, and the view learns of success only through
 * onCircleSaved, with no result data.
 */
package com.gallalia.cloudcampus.contract.module;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;

public interface CreateCircleContract {

    interface Presenter extends MvpPresenter<CircleCreateView> {
        void saveCircle(boolean isAdd, String circleId, String circleName, String circleDesc, String categoryId, String isPublic, String ivFilePath, String headerPath);
    }

    interface CircleCreateView extends MvpView {
        void onCircleSaved();
    }

}

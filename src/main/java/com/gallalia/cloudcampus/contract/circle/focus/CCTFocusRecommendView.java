/*
 * Receives the content circle list and the results of focusing and of cancelling a focus.
 */
package com.gallalia.cloudcampus.contract.circle.focus;

import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;

import java.util.List;

public interface CCTFocusRecommendView extends MvpView {
    void onDataLoaded(List<ContentCircleEntity> contentCircleEntities);
    void onFocusSuccess();
    void onFocusCancelSuccess();
}

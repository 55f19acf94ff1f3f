/*
 * Receives the loaded list of circle types for CircleTypePresenterContract.
 */
package com.gallalia.cloudcampus.contract.activity.circletype;

import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.CircleTypeEntity;

import java.util.List;

public interface CircleTypeView extends MvpView {
    void onTypesLoaded(List<CircleTypeEntity> data);
}

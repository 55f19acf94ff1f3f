/*
 * Loads one page of circle types, with the page number given as a string.
 */
package com.gallalia.cloudcampus.contract.activity.circletype;

import com.gallalia.cloudcampus.base.MvpPresenter;

public interface CircleTypePresenterContract extends MvpPresenter<CircleTypeView> {
    void loadCircleTypes(String page);
}

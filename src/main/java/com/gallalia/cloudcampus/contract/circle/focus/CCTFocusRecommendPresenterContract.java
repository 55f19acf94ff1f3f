/*
 * Loads content circles by page and by integer type, and adds or removes content by id.
 */
package com.gallalia.cloudcampus.contract.circle.focus;

import com.gallalia.cloudcampus.base.MvpPresenter;

public interface CCTFocusRecommendPresenterContract extends MvpPresenter<CCTFocusRecommendView> {
    void loadContentCirclesByType(String page, int type);
    void addContentToCircle(String id);
    void removeContent(String id);
}

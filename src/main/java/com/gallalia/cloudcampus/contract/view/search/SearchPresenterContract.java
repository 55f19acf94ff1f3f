/*
 * Declares a search presenter bound to SearchInfoView, with one keyword search per result kind.
 */
package com.gallalia.cloudcampus.contract.view.search;

import com.gallalia.cloudcampus.base.MvpPresenter;

public interface SearchPresenterContract extends MvpPresenter<SearchInfoView> {
    void searchUsers(String keyword);
    void searchTopics(String keyword);
    void searchCircles(String keyword);
}

/*
 * Loads one page of content circles, and deletes or adds content by id, for CCTAdministrationView.
 */
package com.gallalia.cloudcampus.contract.circle.admin;

import com.gallalia.cloudcampus.base.MvpPresenter;

public interface CCTAdministrationPresenterContract extends MvpPresenter<CCTAdministrationView> {
    void loadContentCircles(String page);
    void deleteContent(String id);
    void addContent(String id);
}

/*
 * Pairs the start screen with a presenter that loads the advertisement list and hands it to the
 * view's showAd.
 */
package com.gallalia.cloudcampus.contract;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.AdInfoEntity;

import java.util.List;

public interface StartContract {

    interface Presenter extends MvpPresenter<StartView> {
        void loadAdList();
    }

    interface StartView extends MvpView {
        void showAd(List<AdInfoEntity> entities);
    }
}

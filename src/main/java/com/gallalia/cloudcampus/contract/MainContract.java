/*
 * Defines the main screen's exchange: the presenter checks the APK information and downloads the
 * package, and the view receives the version result and the download state with its progress.
 */
package com.gallalia.cloudcampus.contract;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ApkInfoEntity;

public interface MainContract {

    interface Presenter extends MvpPresenter<MainView> {
        void downloadApk();
        void loadApkInfo();
    }

    interface MainView extends MvpView {
        void onVersionChecked(ApkInfoEntity apkInfoEntity);
        void onDownloadProgress(int state, float progress);
    }
}

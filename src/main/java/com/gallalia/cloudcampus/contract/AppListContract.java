package com.gallalia.cloudcampus.contract;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.HomeDataEntity;

import java.util.List;

/**
 * App list elements are HomeDataEntity.AppInfo, the nested type of the home data entity.
 */
public interface AppListContract {

    interface AppListPresenter extends MvpPresenter<AppListView>{
        void loadAppList();
        /**
         * Completion is signalled by displayEmpty, which takes no arguments, so no submit
         * result reaches the view through it.
         */
        void saveAppNames(List<String> idArr);

    }

    interface AppListView extends MvpView{
        void showAppList(List<HomeDataEntity.AppInfo> app_info);
        void displayEmpty();
    }

}

/*
 * Pairs an argument-less home data load with a view callback that takes one whole HomeDataEntity,
 * not a list. MvpPresenter's type argument binds the two.
 */
package com.gallalia.cloudcampus.contract;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.HomeDataEntity;

public interface HomeDataContract {

    interface HomeDataPresenter extends MvpPresenter<HomeDataView>{

        void loadHomeData();
    }

    interface HomeDataView extends MvpView{
        void showHomeData(HomeDataEntity mHomeDataEntity);
    }




}

package com.gallalia.cloudcampus.wallet;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.CardDateilListEntity;

import java.util.List;

public interface CardDetailListContract {

    interface CardDetailListPresenter extends MvpPresenter<CardDetailListView>{
        /**
         * Only a start time is passed, while CardRechargeContract also takes an end time and a
         * type for the same record type.
         */
        void loadDetailList(String startTime);
    }

    interface CardDetailListView extends MvpView{
        void showDetailList(List<CardDateilListEntity.CardDateilList> dateilListList);
    }

}

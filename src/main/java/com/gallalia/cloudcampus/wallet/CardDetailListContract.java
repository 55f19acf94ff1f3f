package com.gallalia.cloudcampus.wallet;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.CardDateilListEntity;

import java.util.List;

public interface CardDetailListContract {

    interface CardDetailListPresenter extends MvpPresenter<CardDetailListView>{
        /**
         * Only a type is passed, while CardRechargeContract also takes a start and an end time
         * for the same record type.
         */
        void loadCardDetailList(String type);
    }

    interface CardDetailListView extends MvpView{
        void showCardDetailList(List<CardDateilListEntity.CardDateilList> dateilListList);
    }

}

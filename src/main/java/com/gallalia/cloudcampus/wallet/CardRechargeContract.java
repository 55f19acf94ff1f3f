/*
 * Pairs a recharge method, taking start time, end time and page as strings in that order, with a
 * view that receives nested CardDateilList records.
 */
package com.gallalia.cloudcampus.wallet;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.CardDateilListEntity;

import java.util.List;

public interface CardRechargeContract {

    interface  CardRechargePresenter extends  MvpPresenter<CardRechargeView>{
        void recharge(String startTime,String endTime,String page);
    }

    interface CardRechargeView extends  MvpView{
        void showRechargeRecords(List<CardDateilListEntity.CardDateilList> dateilList);
    }

}

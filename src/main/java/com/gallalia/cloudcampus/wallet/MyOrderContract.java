/*
 * Pairs an argument-less order load with a view taking a MyOrderEntity list. MvpPresenter's type
 * argument binds the presenter to this view.
 */
package com.gallalia.cloudcampus.wallet;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.MyOrderEntity;

import java.util.List;

public interface MyOrderContract {
    interface MyOrderPresenter extends  MvpPresenter<MyOrderView>{
        void loadOrders();
    }
    interface MyOrderView extends MvpView{
        void showOrders(List<MyOrderEntity> myOrderList);
    }
}

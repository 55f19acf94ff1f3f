/*
 * Loads the order list through dataManager.getEcardOrders with default parameters and passes the
 * whole list of MyOrderEntity to the view's showOrders. As in BankListPresenter, handleListResult
 * is composed before applySchedulers, and the subscription is registered with addSubscription.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.wallet.MyOrderContract;
import com.gallalia.cloudcampus.entity.MyOrderEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.List;

import javax.inject.Inject;

public class OrderPresenter extends BasePresenter<MyOrderContract.MyOrderView>
        implements MyOrderContract.MyOrderPresenter {

    @Inject
    public OrderPresenter() {
    }

    @Override
    public void loadOrders() {
        addSubscription(dataManager.getEcardOrders(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<MyOrderEntity>>(view, "正在获取订单信息") {
                    @Override
                    public void onNext(List<MyOrderEntity> list) {
                        super.onNext(list);
                        // The list goes to the view unchanged; an empty list is still passed on
                        // rather than skipped.
                        view.showOrders(list);
                    }
                }));
    }
}

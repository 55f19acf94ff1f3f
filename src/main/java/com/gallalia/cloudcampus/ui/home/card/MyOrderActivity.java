/*
 * Lists the user's orders in an expandable list. initData sets up the adapter and removes the
 * default group arrow and dividers. loadData asks the presenter for the orders, and showOrders
 * receives the result.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.widget.ExpandableListView;

import butterknife.BindView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.wallet.MyOrderContract;
import com.gallalia.cloudcampus.entity.MyOrderEntity;
import com.gallalia.cloudcampus.presenter.card.OrderPresenter;
import com.gallalia.cloudcampus.ui.adapter.OrderExpandableAdapter;

import java.util.List;

public class MyOrderActivity extends BaseMvpActivity<OrderPresenter> implements MyOrderContract.MyOrderView {

    @BindView(R.id.cardOrder_elv_all)
    ExpandableListView mElvOrderList;
    OrderExpandableAdapter orderAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData() {

        orderAdapter = new OrderExpandableAdapter(getContext());
        mElvOrderList.setAdapter(orderAdapter);
        // A null indicator and a null divider of zero height remove the list's built-in arrow and
        // separators, so any such lines come from the row layouts.
        mElvOrderList.setGroupIndicator(null);
        mElvOrderList.setDividerHeight(0);
        mElvOrderList.setDivider(null);

    }

    @Override
    public void loadData() {

        presenter.loadOrders();

    }

    @Override
    public void injectComponent() {

        getActivityComponent().inject(this);
    }

    @Override
    public String getTitleText() {
        return "我的订单";
    }

    @Override
    public void showOrders(List<MyOrderEntity> orders) {
        // An empty list shows the base class's empty view and leaves the adapter untouched. A null
        // list is not treated as empty and is passed on to addOrders.
        if (orders != null && orders.size() == 0)
            showEmpty();
        else
            orderAdapter.addOrders(orders);
    }

}

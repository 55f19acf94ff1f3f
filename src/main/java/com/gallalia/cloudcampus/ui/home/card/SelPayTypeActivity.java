/*
 * Shows the recharge amount passed under RechargeNums and, on a pay click, opens
 * QuanCunPayActivity with the same amount under the same key.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;

import java.util.concurrent.TimeUnit;

public class SelPayTypeActivity extends BaseActivity {
    @BindView(R.id.recharge_tv_payAmt)
    TextView mTvPayNums;
    @BindView(R.id.pay)
    MyPressView mPvPay;

    /**
     * Kept as a string from initView so onPayClicked can pass it on unchanged.
     */
    String rechargeNums;
    @Override
    public String getTitleText() {
        return "一卡通支付";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_pay_type;
    }

    @Override
    public void initView() {
        // getExtras() must not be null; a missing key leaves the amount null.
        rechargeNums = getIntent().getExtras().getString("RechargeNums");
        // E.g. "50" is shown as 充值50元.
        mTvPayNums.setText("充值"+rechargeNums+"元");

        // Clicks within 2 seconds of the first are dropped, so one tap opens one payment page.
        RxView.clicks(mPvPay).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onPayClicked);
    }

    private void onPayClicked(Object o) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("RechargeNums",rechargeNums);
        ActivityUtils.startActivity(getContext(), QuanCunPayActivity.class,bundle);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }
}

/*
 * Shows the details of one order. The order is read whole from the intent extra "orderInfoDatils"
 * in initView, so the caller must put a MyOrderEntity.OrderInfoDtails under that key.
 * showOrderInfo then fills the eight text views: amount, card line, remark, order number, price,
 * pay channel, creation time, and a status label from getStatusText. loadData and initData do
 * nothing, so no other data is fetched.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseActivity;
import com.gallalia.cloudcampus.entity.MyOrderEntity;

public class OrderInfoDetailsActivity extends BaseActivity {

    MyOrderEntity.OrderInfoDtails orderInfo;

    @BindView(R.id.orderInfoDetails_tv_money)
    TextView mTvMoney;
    @BindView(R.id.orderInfoDetails_tv_cardNo)
    TextView mTvCardNo;
    @BindView(R.id.orderInfoDetails_tv_shuoming)
    TextView mTvShuoming;
    @BindView(R.id.orderInfoDetails_tv_orderNo)
    TextView mTvorderNo;
    @BindView(R.id.orderInfoDetails_tv_price)
    TextView mTvprice;
    @BindView(R.id.orderInfoDetails_tv_channel)
    TextView mTvchannel;
    @BindView(R.id.orderInfoDetails_tv_time)
    TextView mTvtime;
    @BindView(R.id.orderInfoDetails_tv_paySta)
    TextView mTvpaySta;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_info_details;
    }

    @Override
    public void initView() {

        Bundle extras = this.getIntent().getExtras();
        // The key must match the sender's key exactly, because showOrderInfo reads orderInfo right
        // after this.
        orderInfo = (MyOrderEntity.OrderInfoDtails) extras.get("orderInfoDatils");

        showOrderInfo();

    }

    @Override
    public void loadData() {


    }

    @Override
    public void initData() {

    }

    private void showOrderInfo() {

        // Example: price "50" gives "充值50元". The same raw price also goes to mTvprice below.
        mTvMoney.setText("充值" + orderInfo.price + "元");

        mTvCardNo.setText("一卡通号:" + "xxxxxxxxxxxx");
        mTvShuoming.setText(orderInfo.remark);

        mTvorderNo.setText(orderInfo.order_num);
        mTvprice.setText(orderInfo.price);

        // A null or empty pay_type shows 其他渠道充值. "1" is 支付宝 and "2" is 微信; any other non-empty
        // value, such as "3", falls through to 圈存.
        if (TextUtils.isEmpty(orderInfo.pay_type)) {
            mTvchannel.setText("其他渠道充值");
        } else {
            if ("1".equals(orderInfo.pay_type)) {
                mTvchannel.setText("支付宝");
            } else if ("2".equals(orderInfo.pay_type)) {
                mTvchannel.setText("微信");
            } else {
                mTvchannel.setText("圈存");
            }
        }

        mTvtime.setText(orderInfo.create_time);

        // status arrives as text and is parsed to an int before the lookup. Example: "3" maps to
        // 充值完成.
        mTvpaySta.setText(getStatusText(Integer.valueOf(orderInfo.status)));

    }

    @Override
    public String getTitleText() {
        return "订单详情";
    }


    /**
     * Maps status codes -2 through 5 to their labels. A code outside that range, such as 7,
     * matches no case, so text keeps its initial empty value.
     */
    public String getStatusText(int status) {
        String text = "";

        switch (status) {
            case -2:
                text = "充值失败";
                break;
            case -1:
                text = "支付失败";
                break;
            case 0:
                text = "已失效";
                break;
            case 1:
                text = "未支付";
                break;
            case 2:
                text = "已支付";
                break;
            case 3:
                text = "充值完成";
                break;
            case 4:
                text = "退款中";
                break;
            case 5:
                text = "退款完成";
        }

        return text;
    }

}

/*
 * Shows orders grouped by month in an expandable list. Each group header shows a month name. Its
 * single child holds a non-scrolling list with that month's orders, built by the inner
 * OrderDetailAdapter. Taps on an order row come back to this class, which opens the detail screen
 * for that order. getStatusText turns numeric order states into labels for the rows.
 */
package com.gallalia.cloudcampus.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.entity.MyOrderEntity;
import com.gallalia.cloudcampus.ui.adapter2.BaseListAdapter;
import com.gallalia.cloudcampus.ui.home.card.OrderInfoDetailsActivity;
import com.gallalia.cloudcampus.utils.ViewFinder;
import com.gallalia.cloudcampus.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class OrderExpandableAdapter extends BaseExpandableListAdapter implements AdapterView.OnItemClickListener {

    private Context context;
    /**
     * One entry per month group; group positions index straight into this list.
     */
    private List<MyOrderEntity> orders=new ArrayList<>();

    public OrderExpandableAdapter(Context context) {
        this.context=context;
    }

    /**
     * Appends rather than replaces, so pages of months can be added one after another; clearOrders
     * must come first for a fresh load.
     */
    public void addOrders(List<MyOrderEntity> orders){
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * Only empties the list. The expandable list shows the change the next time
     * notifyDataSetChanged is called, for example by addOrders.
     */
    public void clearOrders(){
        orders.clear();
    }

    @Override
    public int getGroupCount() {
        return orders.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every month has exactly one child row, and that row holds all of the month's orders in
        // its own list.
        return 1;//这里要注意是1
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_orderinfo_parent, null);
        }
        // Reuses convertView when one is given, so every bind must set the month text again.
        TextView tv = ViewFinder.find(convertView, R.id.orderInfo_tv_month);
        tv.setText(orders.get(groupPosition).month_name);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView==null) {
            convertView=LayoutInflater.from(context).inflate(R.layout.item_orderinfo_child, null);
        }
        NoScrollListView lv = ViewFinder.find(convertView, R.id.orderInfo_lv_monthInfo);
        // Builds a new OrderDetailAdapter for the month's order_list on each bind, so a reused
        // child view always shows the current group's orders.
        OrderDetailAdapter adapter=new OrderDetailAdapter(context,orders.get(groupPosition).order_list);
        lv.setAdapter(adapter);
        // All inner lists share this adapter as their click listener; onItemClick finds the order
        // through the list that was tapped.
        lv.setOnItemClickListener(this);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition asks the tapped inner list for its item, so the cast holds only while
        // that list is backed by an OrderDetailAdapter. The order is passed to the detail screen
        // as a Serializable under "orderInfoDatils".
        MyOrderEntity.OrderInfoDtails orderInfo=(MyOrderEntity.OrderInfoDtails) parent.getItemAtPosition(position);
        Intent intent=new Intent(context,OrderInfoDetailsActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("orderInfoDatils",orderInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 订单详情item内的适配器
     */
    public class OrderDetailAdapter extends BaseListAdapter<MyOrderEntity.OrderInfoDtails> {

        public OrderDetailAdapter(Context context) {
            super(context);
        }

        /**
         * Fills the inner list straight from the month's order list through appendItems.
         */
        public OrderDetailAdapter(Context context, List<MyOrderEntity.OrderInfoDtails> dtailses) {
            super(context);
            appendItems(dtailses);
        }

        @Override
        public int getLayoutRes(int viewType) {
            return R.layout.item_orderinfo_child_1;
        }

        @Override
        public View buildItemView(int position, View convertView) {
            TextView tv_orderId = ViewFinder.find(convertView, R.id.orderChild_tv_orderNo);
            TextView tv_orderTime = ViewFinder.find(convertView, R.id.orderChild_tv_time);
            TextView tv_orderChannl = ViewFinder.find(convertView, R.id.orderChild_tv_channl);
            TextView tv_orderSuccess = ViewFinder.find(convertView, R.id.orderChild_tv_rechargeOk);
            MyOrderEntity.OrderInfoDtails orderInfoDtails = items.get(position);
            tv_orderId.setText("订单ID:"+orderInfoDtails.order_num);
            tv_orderTime.setText("创建时间:"+orderInfoDtails.create_time);

            // An empty or null pay_type shows the other-channel text with the price. "1" and "2"
            // each show their own channel text with the price. Any other value shows a fixed label
            // with no price.
            if(TextUtils.isEmpty(orderInfoDtails.pay_type)) tv_orderChannl.setText("其他渠道充值"+orderInfoDtails.price+"元");
            else{
                if("1".equals(orderInfoDtails.pay_type)) tv_orderChannl.setText("使用支付宝充值"+orderInfoDtails.price+"元");
                else if("2".equals(orderInfoDtails.pay_type)) tv_orderChannl.setText("使用微信充值"+orderInfoDtails.price+"元");
                else tv_orderChannl.setText("圈存");
            }

            // Status "3" shows the done label on one background color. Every other status is
            // converted to an int and labelled by getStatusText on a second color.
            if("3".equals(orderInfoDtails.status)){
                tv_orderSuccess.setText("完成");
                tv_orderSuccess.setBackgroundColor(0xfff96850);
            }
            else{
                // Integer.valueOf throws NumberFormatException when status is null or not a whole
                // number, and the row then fails to build.
                tv_orderSuccess.setText(getStatusText(Integer.valueOf(orderInfoDtails.status)));
                tv_orderSuccess.setBackgroundColor(0xff27c8a1);
            }
            return convertView;
        }

    }

    /**
     * Labels order states from -2 to 5. Any other value, such as 6, falls through the switch and
     * returns an empty string.
     */
    public String getStatusText(int status) {
        switch (status) {
            case -2:
                return "充值失败";
            case -1:
                return "支付失败";
            case 0:
                return "已失效";
            case 1:
                return "未支付";
            case 2:
                return "已支付";
            case 3:
                return "充值完成";
            case 4:
                return "退款中";
            case 5:
                return "退款完成";
        }
        return "";
    }

}

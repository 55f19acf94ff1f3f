/*
 * Shows a recharge page with a two-column grid of four fixed amounts and a list of card
 * transaction records. Tapping an amount opens SelPayTypeActivity, passing the amount text under
 * "RechargeNums", the key QuanCunPayActivity reads. loadData asks the presenter for records with
 * the argument "0", and showCardDetailList appends them to the log list. initData must run before
 * records arrive, since logAdapter is created there.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.wallet.CardDetailListContract;
import com.gallalia.cloudcampus.entity.CardDateilListEntity;
import com.gallalia.cloudcampus.presenter.card.CardDetailPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.DividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RechargeActivity extends BaseMvpActivity<CardDetailPresenter> implements CardDetailListContract.CardDetailListView {

    @BindView(R.id.tv_recharge_num)
    RecyclerView mRvRechargeNum;
    @BindView(R.id.tv_recharge_log)
    RecyclerView mRvRechargeLog;

    BaseRecyclerAdapter rechargeNumAdapter;
    BaseRecyclerAdapter logAdapter;
    /**
     * Holds the amount strings shown in the grid; each string is both the label text and the value
     * passed on when tapped.
     */
    List<String> numList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public String getTitleText() {
        return "充值";
    }

    @Override
    public void initData() {
        initNumList();
        initLogList();
    }

    private void initLogList() {
        mRvRechargeLog.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvRechargeLog.setAdapter(logAdapter = new BaseRecyclerAdapter<CardDateilListEntity.CardDateilList>(getContext(), R.layout.item_home_list) {
            @Override
            public void convert(BaseViewHolder holder, CardDateilListEntity.CardDateilList cardDateilList, int pos) {
                View bg = holder.findView(R.id.bg);
                TextView tv_time = holder.findView(R.id.time);
                TextView tv_adress = holder.findView(R.id.adress);
                TextView tv_money = holder.findView(R.id.money);
                // A flag of exactly "0" marks a credit, drawn on orange with a plus sign; any
                // other flag, including null, is drawn on green with a minus. For example, flag
                // "0" with amount "20" shows "+20", and flag "1" shows "-20".
                if ("0".equals(cardDateilList.flag)) {
                    bg.setBackgroundColor(0xfffb6947);
                    tv_money.setText("+" + cardDateilList.amount);

                } else {
                    bg.setBackgroundColor(0xff47a62b);
                    tv_money.setText("-" + cardDateilList.amount);
                }
                try {
                    // The time field is read as milliseconds since the epoch. A null or
                    // non-numeric value throws, the exception is printed, and the row still gets
                    // its description below. With SimpleDateFormat, the three-letter year pattern
                    // still prints the full year.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
                    tv_time.setText(sdf.format(new Date(Long.valueOf(cardDateilList.time))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_adress.setText(cardDateilList.description);
            }
        });
        logAdapter.setEmptyEnabled(false);
    }


    private void initNumList() {
//        20,50,100,200
        numList.add("20");
        numList.add("50");
        numList.add("100");
        numList.add("200");
        // Two columns turn the four amounts into a two-by-two grid.
        mRvRechargeNum.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRvRechargeNum.addItemDecoration(new DividerItemDecoration(this));
        mRvRechargeNum.setAdapter(rechargeNumAdapter = new BaseRecyclerAdapter<String>(getContext(), R.layout.item_recharge_nums) {
            @Override
            public void convert(BaseViewHolder holder, String num, int pos) {
                TextView tvNum = holder.findView(R.id.tv_pay_nums);
                tvNum.setText("充值" + num + "元");
            }
        });
        rechargeNumAdapter.addItems(numList);
        rechargeNumAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int pos) {
                // The cast holds because this adapter is filled only from numList, which contains
                // Strings.
                startPayPage((String) item, pos);
            }

            public void startPayPage(String nums, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("RechargeNums", nums);
                // The amount travels as text under "RechargeNums"; pos is passed in but not used.
                ActivityUtils.startActivity(RechargeActivity.this.getContext(), SelPayTypeActivity.class, bundle);


            }


        });
    }


    @Override
    public void loadData() {
        // Requests the record list with the argument "0"; the results reach showCardDetailList.
        presenter.loadCardDetailList("0");
    }

    @Override
    public void showCardDetailList(List<CardDateilListEntity.CardDateilList> cardDetailList) {
        // Appends the records to the log list created in initLogList.
        logAdapter.addItems(cardDetailList);
    }
}

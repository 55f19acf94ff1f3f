/*
 * Lists card transactions for a date range read from the intent extras, page by page, with
 * pull-to-refresh and load-more. initData reads the range, sets the title and installs the
 * listener and adapter; loadData fetches page 1. onRefresh and onLoadMore change page and
 * loadingMore before calling requestData. The presenter answers through showRechargeRecords, which
 * hands the list and the current loadingMore to the adapter.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.wallet.CardRechargeContract;
import com.gallalia.cloudcampus.entity.CardDateilListEntity;
import com.gallalia.cloudcampus.presenter.card.CardRecordPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SearchRechargeInfoActivity  extends BaseMvpActivity<CardRecordPresenter> implements
        OnRefreshLoadMoreListener, CardRechargeContract.CardRechargeView{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created in initData; showRechargeRecords dereferences it, so replies must not arrive before
     * initData has run.
     */
    BaseRecyclerAdapter<CardDateilListEntity.CardDateilList> adapter;
    /**
     * Page numbers start at 1 and are sent as decimal text, e.g. after two load-mores page is 3
     * and "3" is sent.
     */
    int page = 1;
    /**
     * Read once in initData and passed unchanged to every presenter.recharge call.
     */
    String startTime ,endTime;
    /**
     * Passed to the adapter with each result list: true after onLoadMore, false after onRefresh.
     */
    boolean  loadingMore = false;

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }

    @Override
    public void initData() {
        // getExtras() must not be null; a missing key gives a null string, and the title then
        // shows "null".
        startTime = getIntent().getExtras().getString("SearchLogStartTime");
        endTime = getIntent().getExtras().getString("SearchLogEndTime");
        // With start S and end E the title reads "S至E".
        setTitle(startTime+"至"+endTime);
        //下拉刷新
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row comes from item_home_list, filled by convert from one record.
        mRecyclerView.setAdapter(adapter = new BaseRecyclerAdapter<CardDateilListEntity.CardDateilList>(getContext(), R.layout.item_home_list) {
            @Override
            public void convert(BaseViewHolder holder, CardDateilListEntity.CardDateilList entity, int position) {
                View bg = holder.findView(R.id.bg);
                TextView time = holder.findView(R.id.time);
                TextView adress = holder.findView(R.id.adress);
                TextView moneyText = holder.findView(R.id.money);

                // equals is called on the literal, so a null flag does not throw and goes to the
                // else branch like any value other than "0".
                if ("0".equals(entity.flag)) {
                    //收入
                    bg.setBackgroundColor(0xfffb6947);
                    // The amount text is shown as-is after the sign, e.g. amount "12.5" appears as
                    // "+12.5".
                    moneyText.setText("+"+entity.amount);
                } else {
                    //支出
                    bg.setBackgroundColor(0xff47a62b);
                    moneyText.setText("-"+entity.amount);
                }
                // time must be epoch milliseconds as text; a null or non-numeric value makes
                // Long.valueOf throw, the catch prints it, and the view keeps whatever text it
                // had. The three-letter year pattern formats the full year, the same as yyyy.
                try{
                    time.setText(
                            new SimpleDateFormat("yyy-MM-dd HH:mm:ss").
                                    format(new Date(Long.valueOf(entity.time))));
                }catch (Exception e){
                    e.printStackTrace();
                }
                adress.setText(entity.description);
            }
        });

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void injectComponent() {
        // requestData uses presenter, so this injection must have happened before loadData runs.
        getActivityComponent().inject(this);
    }

    @Override
    public void loadData() {
        showLoading("正在获取...");
        requestData();
    }

    private void requestData() {
        // The presenter answers later through showRechargeRecords.
        presenter.recharge(startTime,endTime,page+"");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Set before the request so the reply reaches the adapter with true; page goes from e.g. 1
        // to 2 and page 2 is requested.
        loadingMore =true;
        page++;
        requestData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadingMore =false;
        page = 1;
        // Re-enables load-more on the SmartRefreshLayout in case an earlier result marked the list
        // as ended.
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    public void showRechargeRecords(List<CardDateilListEntity.CardDateilList> list) {
        // loadingMore is read when the reply arrives, as last set by onLoadMore or onRefresh; the
        // first load from loadData sees its initial false.
        adapter.refreshItems(list,loadingMore,mRefreshLayout);
    }
}

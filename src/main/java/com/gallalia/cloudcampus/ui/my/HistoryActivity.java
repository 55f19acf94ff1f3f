/*
 * Shows the sign-in history as a vertical list. initData attaches a BaseRecyclerAdapter whose
 * convert fills each row from a HistoryEntity, loadData asks the presenter for the history, and
 * showHistoryList hands the result to the adapter. The adapter field is only set in initData, so
 * showHistoryList needs initData to have run first.
 */
package com.gallalia.cloudcampus.ui.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.content.HistoryContract;
import com.gallalia.cloudcampus.di.main.HistoryPresenter;
import com.gallalia.cloudcampus.entity.HistoryEntity;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;

import java.util.List;

/**
 * 签到历史界面
 */
public class HistoryActivity extends BaseMvpActivity<HistoryPresenter> implements HistoryContract.HistoryView {

    @BindView(R.id.rvHistoryList)
    RecyclerView mRlHisList;
    BaseRecyclerAdapter adapter;


    @Override
    public String getTitleText() {
        return "签到历史";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    //页面的数据的初始化
    @Override
    public void initData() {
        mRlHisList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row uses item_history_info; the two date columns come from create_time, and the
        // sentence line joins time, remark and points.
        mRlHisList.setAdapter(adapter = new BaseRecyclerAdapter<HistoryEntity>(getContext(), R.layout.item_history_info) {
            @Override
            public void convert(BaseViewHolder holder, HistoryEntity item, int position) {
                TextView tvInfo = holder.findView(R.id.tvHistoryInfo);
                TextView tvMonth = holder.findView(R.id.tvMonth);
                TextView tvDay = holder.findView(R.id.tvDay);
                String[] dateParts = null ;
                try{
                    // create_time is expected as "YYYY-MM-DD hh:mm". The part before the first
                    // space is split on "-", so "YYYY-MM-DD" gives three parts. A missing space or
                    // a null create_time throws here, and dateParts stays null.
                    dateParts=item.create_time.substring(0,item.create_time.indexOf(" ")).split("-");
                }catch (Exception e){
                    e.printStackTrace();
                }
                // dateParts is null only when parsing threw, and in that case both the day and
                // month columns show 未知.
                if (dateParts==null){
                    tvDay.setText("未知");
                    tvMonth.setText("未知");
                }else {
                    // Index 2 is the DD part and index 1 the MM part, so a time of the form
                    // YYYY-MM-DD hh:mm shows day DD and month MM月.
                    tvDay.setText(dateParts[2]);
                    tvMonth.setText(dateParts[1]+"月");
                }

                // Reads as 您于<create_time>,<remark>,获得<integral>积分; a null field appears as the
                // text null through string concatenation.
                tvInfo.setText("您于"+item.create_time+","+item.remark+",获得"+item.integral+"积分");
            }
        });
    }

    @Override
    public void loadData() {
       presenter.loadHistory();
    }

    //显示历史记录
    @Override
    public void showHistoryList(List<HistoryEntity> lists) {
        adapter.addItems(lists);
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }
}

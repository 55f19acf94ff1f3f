/*
 * Shows a refreshable list of system messages and opens a tapped message as a web page. loadData
 * shows a loading state and then takes the same path as a pull-down, which asks the presenter to
 * load messages; the presenter answers through showMessages, which stops the refresh indicator and
 * replaces the list. Load-more is turned off, and each item shows a title and a creation date.
 */
package com.gallalia.cloudcampus.ui.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.main.SystemMessageContract;
import com.gallalia.cloudcampus.di.main.SystemMessagePresenter;
import com.gallalia.cloudcampus.entity.SystemMessageEntity;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;

import java.util.List;

/**
 * @title 系统消息
 */
public class SystemMessageActivity extends BaseMvpActivity<SystemMessagePresenter> implements OnRefreshLoadMoreListener, SystemMessageContract.MessageView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The raw-typed adapter is kept as a field so showMessages can replace its items; it is only
     * set in initData, so initData must run before showMessages.
     */
    BaseRecyclerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }

    @Override
    public String getTitleText() {
        return "系统消息";
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // With load-more disabled, the empty onLoadMore is not expected to fire; only
        // pull-to-refresh and loadData load data.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The assignment inside setAdapter stores the adapter in the field that the click-listener
        // registration and showMessages use next.
        mRecyclerView.setAdapter(adapter = new BaseRecyclerAdapter<SystemMessageEntity>(getContext(), R.layout.item_system_msg) {
            @Override
            public void convert(BaseViewHolder holder, SystemMessageEntity data, int pos) {
                TextView tvTitle = holder.findView(R.id.tvTitle);
                TextView tvTime = holder.findView(R.id.tvTime);

                tvTitle.setText(data.title);
                tvTime.setText(data.create_date);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // The cast assumes every item is a SystemMessageEntity, which holds as long as
                // only showMessages adds items.
                onMessageClick((SystemMessageEntity) item, position);
            }

            public void onMessageClick(SystemMessageEntity message, int position) {
                openMessageDetail(message);
            }
        });
    }

    /**
     * 打开消息详情网页
     */
    private void openMessageDetail(SystemMessageEntity message) {
        Intent intent = new Intent(getContext(), WebPageActivity.class);
        intent.putExtra("WebPageTitle", message.title);
        // message.url is passed unchanged, so an empty or relative value reaches WebPageActivity
        // as is.
        intent.putExtra("WebPageUrl", message.url);
        startActivity(intent);
    }

    /**
     * Runs the same path as the refresh callback onRefresh, which asks the presenter for messages.
     */
    @Override
    public void loadData() {
        showLoadingState("正在加载中...");
        // 触发刷新回调加载数据
        onRefresh(mRefreshLayout);
    }

    @Override
    public void showMessages(List<SystemMessageEntity> data) {
        // finishRefresh ends the pull-down indicator; clearing before adding makes each response
        // replace the list, so an empty response empties the screen.
        mRefreshLayout.finishRefresh();
        adapter.clearItems();
        adapter.addItems(data);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadSystemMessages();
    }
}

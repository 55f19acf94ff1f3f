/*
 * Lists circles in a single-column list with pull-to-refresh. loadData requests page 1 only when
 * the network is available, and showCircles passes the results and isLoadMore to the adapter.
 * Clicking a circle opens ConentCircleTypeActivity with its id, except for rows with the ids
 * "ADDMY" and "ADDRECOMMEND". The "AddOrCancelCircle" event and a successful presenter action both
 * reload page 1 through onRefresh.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpFragment;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.mvp.contract.CircleListContract;
import com.gallalia.cloudcampus.api.CircleListPresenter;
import com.gallalia.cloudcampus.ui.adapter.CircleListAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventMessage;

import java.util.List;

/**
 * 内容圈子
 */
@Deprecated
public class ContentCircleFragment extends BaseMvpFragment<CircleListPresenter>
        implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, CircleListContract.CircleListView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    CircleListAdapter adapter;

    /**
     * Starts at 1. onRefresh resets it to 1 and onLoadMore increments it before the request.
     */
    int pageNum = 1;
    /**
     * Tells refreshItems whether the rows come from onLoadMore (true) or from onRefresh (false).
     */
    boolean isLoadMore = false;//是否是加载更多

    public static ContentCircleFragment newInstance() {
        return new ContentCircleFragment();
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Registering for events lets onMessageEvent receive "AddOrCancelCircle".
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }

    @Override
    public void injectComponent() {
        getFragmentComponent().injectContentCircleFragment(this);
    }

    @Override
    public void initListeners() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is switched off, so the layout only offers pull-to-refresh. pageNum stays at 1
        // unless onLoadMore is called directly.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter = new CircleListAdapter(getActivity(), 0, this, presenter));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ContentCircleEntity>() {
            @Override
            public void onItemClick(ContentCircleEntity item, int position) {
                onCircleClick(item, position);
            }

            /**
             *   点击的项
             */
            public void onCircleClick(ContentCircleEntity item, int position) {
                //不处理
                if ("ADDMY".equals(item.id) || "ADDRECOMMEND".equals(item.id)) {
                    // Rows with these ids open nothing.
                    return;
                }
                // 传递圈子Id到下级页面显示相关数据
                Bundle bundle = new Bundle();
                // ConentCircleTypeActivity.initData reads this key with getString, so the id must
                // stay a String.
                bundle.putSerializable("ContentCircleEntityId", item.id);
                ActivityUtils.startActivity(getActivity(), ConentCircleTypeActivity.class, bundle);
            }
        });
    }

    /**
     * 接收事件
     */
    @Override
    public void onMessageEvent(EventMessage message) {
        if ("AddOrCancelCircle".equals(message.getTag())) {//加入或退出了圈子
            // Calls onRefresh directly instead of using autoRefresh, which resets the page and
            // flag and reloads without the pull animation.
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    public void loadData() {
        // Without a network nothing is requested and no loading indicator is shown.
        if (ActivityUtils.isNetworkAvailable()) {
            showLoading("正在加载...");
            loadCircles();
        }
    }

    /**
     * 加载圈子列表
     */
    private void loadCircles() {
        this.presenter.loadCircleList("" + pageNum);
    }

    // 加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        pageNum++;
        loadCircles();
    }

    // 下拉刷新，从第一页重新加载
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMore = false;
        pageNum = 1;
        mRefreshLayout.setNoMoreData(false);
        loadCircles();
    }

    @Override
    public void showCircles(List<ContentCircleEntity> circles) {
        // isLoadMore holds whichever trigger started this request: false after onRefresh, true
        // after onLoadMore.
        adapter.refreshItems(circles, isLoadMore, mRefreshLayout);
    }

    @Override
    public void onActionSuccess(OneDataBackEntity backEntity) {
        ActivityUtils.showToast(getActivity(), "操作成功");
        // After a successful action the list is reloaded from page 1.
        onRefresh(mRefreshLayout);
    }
}

/*
 * Lists circle categories and returns the tapped one to the caller. loadData shows a loading view
 * and asks the presenter for a page, and onTypesLoaded passes the result to the adapter. Tapping a
 * row puts its CircleTypeEntity into the result intent under "CircleType", sets result code 203
 * and finishes. Load-more is turned off in initData, so reloads come from pull-to-refresh on page
 * 1.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.activity.circletype.CircleTypeView;
import com.gallalia.cloudcampus.entity.CircleTypeEntity;
import com.gallalia.cloudcampus.api.CircleTypePresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;

import java.util.List;

/**
 * 圈子类别
 */
public class CircleTypeActivity extends BaseMvpActivity<CircleTypePresenter> implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, CircleTypeView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * page and isLoadMore are set by onRefresh and onLoadMore before loadTypes, and onTypesLoaded
     * passes isLoadMore to the adapter.
     */
    int page = 1;
    boolean isLoadMore = false;
    BaseRecyclerAdapter adapter;

    @Override
    public String getTitleText() {
        return "圈子类别";
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }

    @Override
    public void loadData() {
        showLoading("正在加载...");
        loadTypes();
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onTypesLoaded(List<CircleTypeEntity> data) {
        adapter.refreshItems(data, isLoadMore, mRefreshLayout);
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The list grows only by pull-to-refresh reloads of page 1.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter = new BaseRecyclerAdapter<CircleTypeEntity>(getContext(), R.layout.item_circle_type, this) {
            @Override
            public void convert(BaseViewHolder holder, CircleTypeEntity entity, int position) {
                // Each row shows only the category name.
                holder.setText(R.id.circleType, entity.name);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                onCircleTypeSelected((CircleTypeEntity) item, position);
            }

            public void onCircleTypeSelected(CircleTypeEntity entity, int position) {
                Intent intent = new Intent();
                intent.putExtra("CircleType", entity);
                // Callers tell this result apart by the code 203 and read the entity from the
                // "CircleType" extra.
                setResult(203, intent);
                finish();
            }
        });
    }

    /**
     * 加载类型
     *
     */
    private void loadTypes() {
        // The page number goes to the presenter as a string, e.g. "1".
        presenter.loadCircleTypes("" + page);
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout layout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page and flags the load as load-more.
        isLoadMore = true;
        page++;
        loadTypes();
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout layout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMore = false;
        // Resets to page 1 and clears the no-more-data flag before reloading.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        loadTypes();
    }

}

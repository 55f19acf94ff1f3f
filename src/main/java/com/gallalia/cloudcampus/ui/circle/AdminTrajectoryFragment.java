/*
 * Shows a circle's admin activity log page by page, one row per entry with its time and text.
 * Refresh resets to page 1 and load-more advances the page. Both call loadTrajectory, which sends
 * the page and circleId to the presenter, and showTrajectoryList hands each page to the adapter
 * with isLoadingMore.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpFragment;
import com.gallalia.cloudcampus.contract.circle.AdminTrajectoryContract;
import com.gallalia.cloudcampus.entity.AdminTrajectoryEntity;
import com.gallalia.cloudcampus.api.AdminTrajectoryPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;

import java.util.List;

public class AdminTrajectoryFragment extends BaseMvpFragment<AdminTrajectoryPresenter> implements
        OnRefreshLoadMoreListener, AdminTrajectoryContract.TrajectoryView
{
    /**
     * Set by newInstance and, after recreation, read back from the arguments in loadTrajectory.
     */
    String circleId;

    public static AdminTrajectoryFragment newInstance(String circleId)
    {
        AdminTrajectoryFragment fragment = new AdminTrajectoryFragment();
        Bundle args = new Bundle();
        args.putString("circleId", circleId);
        fragment.setArguments(args);
        fragment.circleId = circleId;
        return fragment;
    }



    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public int getLayoutId()
    {
        return R.layout.view_common_fresh_list;
    }

    BaseRecyclerAdapter adapter;

    @Override
    public void initListeners()
    {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(
                adapter = new BaseRecyclerAdapter<AdminTrajectoryEntity>(getActivity(),
                        R.layout.item_admin_trajectory,
                        this)
                {
                    @Override
                    public void convert(BaseViewHolder holder, AdminTrajectoryEntity entity,
                            int position)
                    {
                        TextView tvTime = holder.findView(R.id.tvTime);
                        TextView tvContent = holder.findView(R.id.tvContent);

                        tvTime.setText(entity.create_time);
                        tvContent.setText(entity.content);
                    }
                });
    }

    @Override
    public void loadData()
    {
        showLoading("正在加载...");
        loadTrajectory();
    }

    @Override
    public void injectComponent()
    {
        getFragmentComponent().injectAdminTrajectoryFragment(this);
    }

    @Override
    public void showTrajectoryList(List<AdminTrajectoryEntity> list)
    {
        adapter.refreshItems(list, isLoadingMore, mRefreshLayout);
    }

    private void loadTrajectory()
    {
        // circleId is reloaded only when it is null and arguments exist; otherwise the field is
        // used as it is.
        if (circleId == null && getArguments() != null)
        {
            circleId = getArguments().getString("circleId");
        }
        // The page is sent as a decimal string before circleId, e.g. "1" on first load.
        presenter.loadAdminTrajectory(page + "", circleId);
    }

    int page = 1;

    boolean isLoadingMore = false;

    // load more
    @Override
    public void onLoadMore(RefreshLayout refreshlayout)
    {
        // Page 1 becomes 2 on the first load-more, and the flag marks the result as a
        // continuation.
        isLoadingMore = true;
        page++;

        loadTrajectory();
    }

    // refresh
    @Override
    public void onRefresh(RefreshLayout refreshlayout)
    {
        isLoadingMore = false;
        page = 1;

        // Re-enables load-more in case an earlier page reported that there was no more data.
        mRefreshLayout.setNoMoreData(false);
        loadTrajectory();
    }
}

/*
 * Shows a paged list of topics with pull-to-refresh and load-more. loadData fetches page 1 when
 * the network is available. onRefresh and onLoadMore set pageNum and isLoadingMore before asking
 * the presenter for a page. onTopicsLoaded passes each page to the adapter together with
 * isLoadingMore and the refresh layout. Deleting stores the row's position in selectedPosition, so
 * onTopicDeleted can remove that row once the presenter confirms the delete.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpFragment;
import com.gallalia.cloudcampus.contract.module.GoodSelectedContract.GoodSelectedView;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.api.TopicPresenter;
import com.gallalia.cloudcampus.ui.adapter.TopicListAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.utils.ActivityUtils;

import java.util.List;

/**
 * 圈子-精选
 */
public class GoodSelectedFragment extends BaseMvpFragment<TopicPresenter> implements OnRefreshLoadMoreListener, GoodSelectedView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The adapter is created in initListeners; the load and delete callbacks below rely on it
     * already existing.
     */
    TopicListAdapter topicAdapter;
    /** 当前分页数 */
    int pageNum = 1;
    /** false-下拉刷新 true-上拉加载 */
    boolean isLoadingMore = false;
    /** 当前点击的Item的位置 */
    int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }

    @Override
    public void injectComponent() {
        getFragmentComponent().injectGoodSelectedFragment(this);
    }

    public static GoodSelectedFragment newInstance() {
        return new GoodSelectedFragment();
    }

    @Override
    public void initListeners() {
        // Registers this fragment as the refresh layout's listener. The onLoadMore and onRefresh methods below are
        // its callbacks.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        mRecyclerView.setAdapter(topicAdapter = new TopicListAdapter(getHostContext(), R.layout.item_topic_info, this));
        // The delete callback goes to deleteTopic, which asks the presenter to delete the topic at
        // that position.
        topicAdapter.setOnDeleteListener(this::deleteTopic);
        // Tapping a topic opens CircleInfoActivity with the topic's id under "CircleEnterTopicId".
        topicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TopicEntity>() {
            @Override
            public void onItemClick(TopicEntity item, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("CircleEnterTopicId", item.id);
                ActivityUtils.startActivity(getHostContext(), CircleInfoActivity.class, bundle);
            }
        });
    }

    /**
     * selectedPosition holds only the most recent delete request; onTopicDeleted removes whatever
     * position it holds when the confirmation arrives.
     */
    private void deleteTopic(int position) {
        this.selectedPosition = position;
        presenter.deleteTopic(topicAdapter.getItem(position).id);
    }

    @Override
    public void loadData() {
        // Without a network connection nothing is requested and no loading indicator is shown.
        if (ActivityUtils.isNetworkAvailable()) {
            showLoading("正在加载...");
            loadTopics();
        }
    }

    @Override
    public void onTopicsLoaded(List<TopicEntity> topicEntities) {
        topicAdapter.refreshItems(topicEntities, isLoadingMore, mRefreshLayout);
    }

    @Override
    public void onTopicDeleted() {
        topicAdapter.removeItem(selectedPosition);
    }

    private void loadTopics() {
        // The page number is sent as a string, for example "1" for the first page.
        presenter.loadTopics("" + pageNum);
    }

    // 上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After the first page, the first load-more call requests page "2".
        isLoadingMore = true;
        pageNum++;
        loadTopics();
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadingMore = false;
        pageNum = 1;
        // Clears the no-more-data state so that load-more works again after an earlier page said
        // the list was exhausted.
        mRefreshLayout.setNoMoreData(false);
        loadTopics();
    }
}

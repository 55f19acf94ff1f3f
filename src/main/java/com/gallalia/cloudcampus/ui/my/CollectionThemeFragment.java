/*
 * Lists saved topics in a vertical list with pull-to-refresh and pull-up paging, and opens a
 * topic's detail screen on tap. initListeners sets up the refresh layout, the adapter and the
 * click handler. loadData shows a loading message and requests the current page from the
 * presenter. showTopics hands the results to the adapter together with loadingMore. onRefresh goes
 * back to page 1 and onLoadMore moves to the next page, and each updates the shared fields before
 * requesting.
 */
package com.gallalia.cloudcampus.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpFragment;
import com.gallalia.cloudcampus.contract.content.TopicContract;
import com.gallalia.cloudcampus.di.main.TopicListPresenter;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.ui.adapter.TopicListAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.circle.CircleInfoActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;

import java.util.List;

/**
 * 收藏中的话题
 */
public class CollectionThemeFragment extends BaseMvpFragment<TopicListPresenter> implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, TopicContract.TopicView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    BaseRecyclerAdapter adapter;

    int page = 1;
    /**
     * Set by onLoadMore and cleared only by onRefresh; passed to refreshItems with each result.
     */
    boolean loadingMore = false;

    public static CollectionThemeFragment newInstance() {
        return new CollectionThemeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }

    @Override
    public void initListeners() {

        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter = new TopicListAdapter(getActivity(), R.layout.item_topic_info, this));

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(Object object, int position) {
                // The adapter hands items back as Object; the cast relies on the adapter holding
                // only TopicEntity items, which is what showTopics supplies.
                openTopic((TopicEntity) object, position);
            }

            public void openTopic(TopicEntity topic, int position) {
                Bundle bundle = new Bundle();
                // Only the topic id travels to CircleInfoActivity, under the key
                // "CircleEnterTopicId".
                bundle.putString("CircleEnterTopicId", topic.id);
                // Inside the anonymous listener, the outer fragment must be named explicitly to
                // reach getActivity.
                ActivityUtils.startActivity(CollectionThemeFragment.this.getActivity(), CircleInfoActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData() {
        showLoading("正在加载...");

        requestPage();
    }


    @Override
    public void showTopics(List<TopicEntity> topics) {
        adapter.refreshItems(topics, loadingMore, mRefreshLayout);
    }

    @Override
    public void injectComponent() {
        getFragmentComponent().injectCollectionThemeFragment(this);
    }

    private void requestPage() {

        // The page is sent as a string, so page 2 becomes "2".
        presenter.loadTopics(page + "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // 上拉加载更多
        loadingMore = true;
        page++;

        requestPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // 下拉刷新
        loadingMore = false;
        page = 1;
        // Clears any no-more-data state left by paging so pull-up loading works again.
        mRefreshLayout.setNoMoreData(false);
        requestPage();
    }
}

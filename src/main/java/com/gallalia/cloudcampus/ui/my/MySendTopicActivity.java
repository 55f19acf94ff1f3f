/*
 * Lists topics in a pull-to-refresh recycler, and lets the user delete a topic or open it, with
 * pages fetched through a ThemePresenter. initData wires the refresh listener, the adapter and its
 * delete and click callbacks, and loadData issues the first request. Refresh and load-more set
 * page and isLoadMore before calling requestTopics. When the presenter answers, showTopics reads
 * isLoadMore to decide whether to replace the list or append to it. A delete stores its row in
 * selectedPosition so that removeSelectedItem can drop that row after the presenter confirms.
 */
package com.gallalia.cloudcampus.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.content.TopicSearchContract;
import com.gallalia.cloudcampus.di.main.ThemePresenter;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.ui.adapter.TopicListAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.circle.CircleInfoActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;

import java.util.List;

@Route("U1")
public class MySendTopicActivity extends BaseMvpActivity<ThemePresenter>
            implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, TopicSearchContract.TopicSearchView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    TopicListAdapter topicAdapter;

    /**
     * Page number sent to the presenter, starting at 1; onRefresh resets it to 1 and onLoadMore
     * increments it before each request.
     */
    int page = 1;
    /**
     * Set by the last pull gesture; it is false for the initial load, so the first result replaces
     * the list.
     */
    boolean isLoadMore = false;
    /**
     * Position of the row whose deletion is pending; only one is kept, and each delete overwrites
     * it.
     */
    int selectedPosition;

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(topicAdapter = new TopicListAdapter(getContext(), R.layout.item_topic_info,this));

        // 删除回调
        topicAdapter.setOnDeleteListener(this::deleteTopic);
        // 跳转详情
        topicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                openTopicDetail((TopicEntity) item, position);
            }
            /** 打开文章详情页面 */
            public void openTopicDetail(TopicEntity entity, int pos) {
                Bundle bundle = new Bundle();
                // Only the topic id is passed to CircleInfoActivity, under the key
                // CircleEnterTopicId.
                bundle.putString("CircleEnterTopicId", entity.id);
                ActivityUtils.startActivity(getContext(), CircleInfoActivity.class, bundle);
            }
        });
    }
    /** 删除选中的话题 */
    private void deleteTopic(int position) {
        this.selectedPosition = position;
        // The id is read from the adapter when the delete fires, but the row stays in the list
        // until the presenter calls removeSelectedItem.
        presenter.deleteTheme(((TopicEntity) topicAdapter.getItem(this.selectedPosition)).id);
    }

    @Override
    public void loadData() {
        showLoading("正在加载...");
        requestTopics();
    }
    /** 请求话题 */
    private void requestTopics() {
        // page is sent as a decimal string, so page 3 becomes "3".
        presenter.loadThemeTopics(""+page);
    }
     //数据加载完毕
    @Override
    public void showTopics(List<TopicEntity> list) {
        // A null result leaves the list and the refresh layout untouched, so a running refresh or
        // load-more is not finished here.
        if (list == null) return;
        //刷新还是加载更多
        if (!isLoadMore) {
            topicAdapter.clearItems();
        }
        topicAdapter.addItems(list);
        //刷新控制
        mRefreshLayout.finishRefresh();
        // An empty page marks the end of the data and stops further load-more until onRefresh
        // calls setNoMoreData(false). For example, if pages 1 and 2 return rows and page 3 returns
        // none, the footer stops after page 3.
        if (list.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void removeSelectedItem() {
        // Uses the position saved by deleteTopic, so rows must not shift between the delete
        // request and this confirmation.
        topicAdapter.removeItem(this.selectedPosition);
    }

    @Override
    public String getTitleText() {
        return "我的话题";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_send_topic;
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    // 加载更多
    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        isLoadMore = true;
        // page is incremented before the request, so the first load-more asks for page 2.
        page++;
        requestTopics();
    }

    // 下拉刷新
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        isLoadMore = false;
        page = 1;
        // Clearing the no-more-data flag re-enables load-more after an earlier empty page ended
        // it.
        mRefreshLayout.setNoMoreData(false);
        requestTopics();
    }
}

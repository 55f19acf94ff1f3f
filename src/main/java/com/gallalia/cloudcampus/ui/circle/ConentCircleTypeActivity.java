/*
 * Shows one circle and a paged list of its topics. initData reads the circle id from the Intent
 * and asks the presenter for the circle; showCircle stores the entity, builds the list and
 * requests the first page of topics. Pull-to-refresh and load-more set pageNum and isLoadMore, and
 * showTopics hands the results and that flag to the adapter. The adapter reports tab choices (new
 * filterType, then refresh) and delete actions (clickedPosition is saved so refreshItem can remove
 * that row). A "SendCircleOk" event scrolls back to the top and refreshes.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.mvp.contract.CircleTopicContract;
import com.gallalia.cloudcampus.api.CircleTopicPresenterImpl;
import com.gallalia.cloudcampus.ui.adapter.CircleTopicAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.common.OpenBigPicActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventBusUtils;
import com.gallalia.cloudcampus.utils.EventMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 圈子详情，展示圈子内的主题列表
 */
public class ConentCircleTypeActivity extends BaseMvpActivity<CircleTopicPresenterImpl>
        implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, CircleTopicContract.CircleTopicView {

    /**
     * These three views are assigned by ConentCircleTypeActivity_ViewBinding from the layout ids
     * and set back to null by its unbind.
     */
    @BindView(R.id.llRootView)
    LinearLayout mLlRootView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    // 圈子实体
    ContentCircleEntity circleEntity;
    /**
     * Set once in initData from the "ContentCircleEntityId" extra; retryLoad reuses it to ask for
     * the circle again.
     */
    String circleId;//圈子ID
    // 适配器
    CircleTopicAdapter adapter;
    // 被操作的Item position
    int clickedPosition;

    /**
     * Pages start at 1. onRefresh resets to 1 and onLoadMore increments before the request, so two load-mores after
     * a refresh ask for pages 2 and 3.
     */
    int pageNum = 1;
    /**
     * Passed to refreshItems so the adapter knows whether the rows come from onLoadMore (true) or from onRefresh
     * (false).
     */
    boolean isLoadMore = false;// 是否是加载更多
    /**
     * 筛选的类型，默认0
     */
    String filterType = "0";


    /**
     * Any toolbar menu item opens SendCircleAndReplyActivity, since the item is not checked. The
     * circle id goes under "CircleId", read from circleEntity, which showCircle sets.
     */
    @Override
    public void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);
        Intent intent = new Intent(getContext(), SendCircleAndReplyActivity.class);
        intent.putExtra("CircleId", circleEntity.id);
        startActivity(intent);
    }

    @Override
    public void onMessageEvent(EventMessage message) {
        super.onMessageEvent(message);
        // autoRefresh runs onRefresh through the listener set in initCircleViews, so page 1 is
        // loaded again and the new post is shown at the top.
        if ("SendCircleOk".equals(message.getTag())) {
            mRecyclerView.scrollToPosition(0);
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Left empty because topics need the circle entity first: loading starts in initData and
     * continues in showCircle.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void initData() {
        // getExtras() must return a Bundle, so the caller has to pass extras.
        // ContentCircleFragment stores the id under this key with putSerializable, and getString
        // reads that String value back.
        circleId = getIntent().getExtras().getString("ContentCircleEntityId");
        presenter.loadCircleInfo(circleId);
    }

    @Override
    public void retryLoad() {
        // The retry starts again from the circle info, so showCircle runs again and sets up the
        // list before topics are loaded.
        presenter.loadCircleInfo(circleId);
    }

    /**
     * Runs from showCircle once the circle has arrived, because the title, layout choice and
     * adapter all depend on circleEntity.
     */
    private void initCircleViews() {
        mLlRootView.setBackgroundColor(getResources().getColor(R.color.white));
        getToolbar().inflateMenu(R.menu.menu_cirlce_into_send);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        setTitle(circleEntity.title);
        // With is_bao "1" topics are laid out in a two-column staggered grid with a left margin.
        // Any other value, null included, gives a single column. "1".equals avoids a null
        // dereference.
        if ("1".equals(circleEntity.is_bao)) {
            // The cast requires the RecyclerView's parent in the layout to be a
            // SmartRefreshLayout.
            SmartRefreshLayout.LayoutParams params = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
            params.leftMargin = (int) getResources().getDimension(R.dimen.length6);
            mRecyclerView.setLayoutParams(params);
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        mRecyclerView.setAdapter(adapter = new CircleTopicAdapter(getContext(), circleEntity, this, presenter));
        adapter.setListener(new CircleTopicAdapter.TopicActionListener() {
            @Override
            public void onTabSelected(int position, String tabId) {
                // The chosen tab id becomes the filter. autoRefresh then leads to onRefresh, which
                // requests page 1 with the new filterType.
                filterType = tabId;
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onItemAction(int position) {
                // The position is kept until the presenter confirms the deletion through
                // refreshItem, which removes that row.
                clickedPosition = position;
                presenter.deleteTheme(adapter.getItem(position).id);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TopicEntity>() {

            @Override
            public void onItemClick(TopicEntity item, int position) {
                openTopic(item, position);
            }

            /**
             * 打开主题
             */
            public void openTopic(TopicEntity topicEntity, int position) {
                // Clicks on the first row open nothing.
                if (position == 0) return;
                // For grid circles the topic opens in the big-picture viewer. The viewer gets
                // every image src of the topic in order, starts at index 0, and also receives the
                // content text and topic id.
                if ("1".equals(circleEntity.is_bao)) {
                    ArrayList<String> images = new ArrayList<>();
                    for (TopicEntity.Imgs inner : topicEntity.imgs) {
                        images.add(inner.src);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("OpenBigPicImages", images);
                    bundle.putInt("OpenBigPicPosition", 0);
                    bundle.putString("OpenBigPicDescribe", topicEntity.content);
                    bundle.putString("CircleEnterTopicId", topicEntity.id);
                    ActivityUtils.startActivity(getContext(), OpenBigPicActivity.class, bundle);
                } else {
                    // Other circles open CircleInfoActivity with only the topic id.
                    Bundle bundle = new Bundle();
                    bundle.putString("CircleEnterTopicId", topicEntity.id);
                    ActivityUtils.startActivity(getContext(), CircleInfoActivity.class, bundle);
                }
            }


        });
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    /**
     * The page number is sent as a string, so page 2 becomes "2".
     */
    private void loadTopics() {
        this.presenter.loadTopics("" + pageNum, circleEntity.id, filterType);
    }

    // 加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // The page is incremented before the request, so the first load-more after a refresh asks
        // for page 2.
        pageNum++;
        loadTopics();
    }

    // 下拉刷新，从第一页重新加载
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMore = false;
        pageNum = 1;
        // Clears any earlier "no more data" state so load-more works again after a refresh.
        mRefreshLayout.setNoMoreData(false);
        loadTopics();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }

    @Override
    public void showTopics(List<TopicEntity> topics) {
        // adapter is created in initCircleViews, so topics must not arrive before showCircle.
        adapter.refreshItems(topics, isLoadMore, mRefreshLayout);
    }

    @Override
    public void onFocusChanged(OneDataBackEntity backEntity) {
        // The adapter holds this same circleEntity, so copying is_focus and calling
        // notifyDataSetChanged redraws the new follow state. The "AddOrCancelCircle" event makes
        // ContentCircleFragment reload its circle list.
        ActivityUtils.showToast(getContext(), "操作成功");
        // 操作成功之后更新关注状态
        circleEntity.is_focus = backEntity.is_focus;
        adapter.notifyDataSetChanged();
        EventBusUtils.post(new EventMessage("AddOrCancelCircle"));
    }

    @Override
    public void refreshItem() {
        // Removes the row saved by onItemAction, so it relies on that method having set
        // clickedPosition for the same deletion.
        adapter.removeItem(clickedPosition);
    }

    @Override
    public void showCircle(ContentCircleEntity circleEntity) {
        // circleEntity must be assigned before initCircleViews and loadTopics read it.
        this.circleEntity = circleEntity;
        initCircleViews();
        // The loading indicator is shown before the first topics request.
        showLoading("正在加载...");
        loadTopics();
    }

    @Override
    protected boolean usesImmersiveStatusBar() {
        return true;
    }

    @Override
    public String getTitleText() {
        // Empty at start. initCircleViews sets the real circle title once the circle has loaded.
        return "";
    }
}

/*
 * Shows a paged, pull-to-refresh list of notifications and opens each one in a web page screen.
 * initData sets up the adapter and the listeners, and loadData shows a loading message and
 * requests the current page. The presenter answers through showNotices. Refresh and load-more set
 * pageIndex and isLoadMore before each request, and showNotices passes isLoadMore to the adapter
 * along with the refresh layout.
 */
package com.gallalia.cloudcampus.ui.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.NotificationContract;
import com.gallalia.cloudcampus.entity.NotificationEntity;
import com.gallalia.cloudcampus.home.NotificationPresenterImpl;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;

import java.util.List;

/**
 *     通知消息
 */
@Route("13")
public class NotificationActivity extends BaseMvpActivity<NotificationPresenterImpl> implements
        OnRefreshLoadMoreListener,
        NotificationContract.NotificationView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Raw BaseRecyclerAdapter whose rows are NotificationEntity, which is why the click handler
     * casts its item.
     */
    BaseRecyclerAdapter adapter;

    /**
     * 1-based page of the latest request: onRefresh resets it to 1 and each onLoadMore adds one,
     * so two load-more gestures after the first load ask for pages 2 and then 3.
     */
    int pageIndex = 1;
    /**
     * Whether the latest request came from load-more; showNotices hands this flag to refreshItems.
     */
    boolean isLoadMore = false;

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }

    @Override
    public void initData() {
        // The activity itself handles both pull-to-refresh and load-more.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter = new BaseRecyclerAdapter<NotificationEntity>(getContext(), R.layout.item_notification) {
            @Override
            public void convert(BaseViewHolder holder, NotificationEntity item, int position) {
                TextView tv_title = holder.findView(R.id.tv_title);
                TextView tv_tag = holder.findView(R.id.tv_tag);
                TextView tv_time = holder.findView(R.id.tv_time);
                tv_title.setText(item.title);
                tv_tag.setText(item.dept_name);
                tv_time.setText(item.create_date);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                openDetail((NotificationEntity) item, position);
            }

            // Opens the notice's url in WebPageActivity with its title as the page title; these
            // extra keys must match the ones WebPageActivity reads.
            public void openDetail(NotificationEntity item, int position) {
                Intent intent = new Intent(getContext(), WebPageActivity.class);
                intent.putExtra("WebPageTitle", item.title);
                intent.putExtra("WebPageUrl", item.url);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        showLoading("正在加载...");
        loadNotices();
    }

    @Override
    public void showNotices(List<NotificationEntity> list) {
        // Called with one page of results; isLoadMore is read here, so it must still describe the
        // request that this page answers.
        adapter.refreshItems(list, isLoadMore, mRefreshLayout);
    }

    /**
     *     加载通知消息
     */
    private void loadNotices() {
        // The presenter takes the page number as a string, e.g. "2" for the second page.
        presenter.loadNotices("" + pageIndex);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // The page is raised before the request, so the first load-more after the initial load
        // asks for page 2.
        pageIndex++;
        loadNotices();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMore = false;
        pageIndex = 1;
        // Clearing the layout's no-more-data state lets load-more work again after a refresh, even
        // if an earlier page had ended the list.
        mRefreshLayout.setNoMoreData(false);
        loadNotices();
    }

    @Override
    public String getTitleText() {
        return "通知消息";
    }

}

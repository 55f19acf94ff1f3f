/*
 * Lists the articles of one news category, fed by ArticleSearchPresenter, with pull-to-refresh and
 * paging. The category id is kept both in a field and in the arguments bundle, so loadArticles can
 * recover it after the fragment is recreated. Refresh and load-more set page and isLoadingMore
 * before each request. showArticleList then passes that flag and the refresh layout to the
 * adapter.
 */
package com.gallalia.cloudcampus.ui.home.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpFragment;
import com.gallalia.cloudcampus.news.ArticleListContract;
import com.gallalia.cloudcampus.entity.ArticleEntity;
import com.gallalia.cloudcampus.news.presenter.ArticleSearchPresenter;
import com.gallalia.cloudcampus.ui.adapter.ArticleAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;

import java.util.List;

public class NewsFragment extends BaseMvpFragment<ArticleSearchPresenter>
        implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, ArticleListContract.ArticleListView {
    String categoryId;
    @BindView(R.id.recyclerView)
    RecyclerView        mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout  mRefreshLayout;

    /**
     * The field is typed as BaseRecyclerAdapter but is built as an ArticleAdapter in
     * initListeners.
     */
    BaseRecyclerAdapter adapter;

    /**
     * The page starts at 1 and is sent as text. Refresh resets it and load-more raises it.
     */
    int     page          = 1;
    boolean isLoadingMore = false;

    public static NewsFragment newInstance(String categoryId) {
        NewsFragment fragment = new NewsFragment();
        fragment.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListeners() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ArticleAdapter(getActivity(), R.layout.item_article_info, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }

    @Override
    public void loadData() {
        // The loading indicator is shown first, then the current page is requested, which is 1 on
        // the first load.
        showLoading("正在加载...");
        loadArticles();
    }

    @Override
    public void showArticleList(List<ArticleEntity> list) {
        adapter.refreshItems(list, isLoadingMore, mRefreshLayout);
    }

    @Override
    public void injectComponent() {
        getFragmentComponent()
                .injectNewsFragment(this);
    }

    private void loadArticles() {
        // If the field is null, the category is read back from the arguments bundle before the
        // request is built.
        if (categoryId == null && getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
        }
        presenter.loadArticleList(page + "", categoryId, "");
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadingMore = true;
        // Two load-more calls after a fresh start leave page at 3, so the request asks for "3".
        page++;
        loadArticles();
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadingMore = false;
        page = 1;
        // Resetting the no-more-data mark lets load-more fire again after an earlier last page.
        mRefreshLayout.setNoMoreData(false);
        loadArticles();
    }
}

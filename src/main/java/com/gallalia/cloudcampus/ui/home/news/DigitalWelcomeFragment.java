/*
 * Lists the articles of one digital welcome category, with pull-to-refresh and paging by
 * load-more. The category id is kept in the arguments bundle as well as in the field, so it
 * survives when the fragment is recreated. page and isLoadingMore are shared state: refresh sets
 * them to 1 and false, load-more sets the flag to true and raises the page. showArticles passes
 * the flag to the adapter.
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
import com.gallalia.cloudcampus.news.ArticleContract;
import com.gallalia.cloudcampus.entity.ArticleEntity;
import com.gallalia.cloudcampus.news.presenter.ArticleListPresenter;
import com.gallalia.cloudcampus.ui.adapter.ArticleAdapter;

import java.util.List;

public class DigitalWelcomeFragment extends BaseMvpFragment<ArticleListPresenter>
        implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, ArticleContract.ArticleView {
    @BindView(R.id.recyclerView)
    RecyclerView      mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    String categoryId;
    ArticleAdapter adapter;

    /**
     * This is a one-based page number, sent to the presenter as text.
     */
    int     page          = 1;
    boolean isLoadingMore = false;

    public static DigitalWelcomeFragment newInstance(String categoryId) {
        DigitalWelcomeFragment fragment = new DigitalWelcomeFragment();
        // The field serves the first load. The bundle serves a recreated fragment, whose field
        // starts out null again.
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
        adapter.setDigitalMode(true);
    }

    @Override
    public void loadData() {
        // The loading indicator is shown before the first request, which asks for page 1.
        showLoading("正在加载...");
        loadArticles();
    }

    @Override
    public void showArticles(List<ArticleEntity> list) {
        adapter.refreshItems(list, isLoadingMore, mRefreshLayout);
    }

    @Override
    public void injectComponent() {
        getFragmentComponent()
                .injectDigitalWelcomeFragment(this);
    }

    private void loadArticles() {
        // This restores the category from the arguments when the field is null. With neither set,
        // null goes to the presenter.
        if (categoryId == null && getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
        }
        presenter.loadArticles(page + "", categoryId);
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadingMore = true;
        // The page is raised before the request, so the first load-more after page 1 asks for "2".
        page++;
        loadArticles();
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadingMore = false;
        page = 1;
        // Clearing the no-more-data mark lets load-more work again after a reset.
        mRefreshLayout.setNoMoreData(false);
        loadArticles();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }
}

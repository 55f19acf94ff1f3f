/*
 * Lists saved articles in a vertical list with pull-to-refresh and pull-up paging. initListeners
 * wires the refresh layout and creates the adapter. loadData then shows a loading message and asks
 * the presenter for the current page. Results come back through showArticles, which hands them to
 * the adapter together with loadingMore. onRefresh and onLoadMore adjust the shared page and
 * loadingMore fields before each request.
 */
package com.gallalia.cloudcampus.ui.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpFragment;
import com.gallalia.cloudcampus.contract.content.ArticleListContract;
import com.gallalia.cloudcampus.di.main.ArticleListPresenter;
import com.gallalia.cloudcampus.entity.ArticleEntity;
import com.gallalia.cloudcampus.ui.adapter.ArticleAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;

import java.util.List;

/**
 * 收藏中的文章
 */
public class CollectionArticleFragment extends BaseMvpFragment<ArticleListPresenter> implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, ArticleListContract.ArticleListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    BaseRecyclerAdapter adapter;
    /**
     * One-based page number sent to the presenter; onRefresh resets it and onLoadMore advances it.
     */
    int page = 1;
    boolean loadingMore = false;

    public static CollectionArticleFragment newInstance() {
        return new CollectionArticleFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }

    @Override
    public void initListeners() {

        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter = new ArticleAdapter(getActivity(), R.layout.item_article_info, this));

    }

    @Override
    public void loadData() {
        showLoading("正在加载...");

        requestPage();
    }


    @Override
    public void showArticles(List<ArticleEntity> articles) {
        // loadingMore is true only when this result answers onLoadMore, and false after the first
        // load or a refresh.
        adapter.refreshItems(articles, loadingMore, mRefreshLayout);
    }

    @Override
    public void injectComponent() {
        getFragmentComponent().injectCollectionArticleFragment(this);
    }

    private void requestPage() {
        // The page number goes out as a string, for example "1" for the first page.
        presenter.loadArticles(page + "");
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
        // Re-enables loading more in case an earlier page had marked the list as finished.
        mRefreshLayout.setNoMoreData(false);
        requestPage();
    }
}

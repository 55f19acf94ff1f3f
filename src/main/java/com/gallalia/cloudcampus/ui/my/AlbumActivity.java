/*
 * Shows the user's album as a three-column staggered grid of images, with pull-to-refresh and
 * pull-up paging, and opens a full-screen viewer when an image is tapped. loadData shows a loading
 * message and asks the injected presenter for page 1. The presenter answers through showImages,
 * which hands the list to the adapter. onRefresh and onLoadMore rewrite the shared page and
 * loadingMore fields before each request, so every result arrives with the matching loadingMore
 * value. initData must run before any result arrives, because showImages uses the adapter that
 * initData creates.
 */
package com.gallalia.cloudcampus.ui.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.content.TopicListContract;
import com.gallalia.cloudcampus.di.main.TopicPresenter;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.ui.common.OpenBigPicActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 相册
 */
@Route(value = "U3")
public class AlbumActivity extends BaseMvpActivity<TopicPresenter> implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, TopicListContract.TopicListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    BaseRecyclerAdapter adapter;

    /**
     * One-based page number sent to the presenter; reset to 1 on refresh and raised by one on each
     * load-more.
     */
    int page = 1;
    /**
     * Set by onLoadMore and cleared by onRefresh; passed to refreshItems with each result so the
     * adapter knows which kind of request produced it.
     */
    boolean loadingMore = false;

    @Override
    public void initData() {

        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Three vertical spans let items of unequal height pack tightly, and the random heights
        // set below rely on that.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter = new BaseRecyclerAdapter<TopicEntity.Imgs>(getContext(), R.layout.item_album_info) {
            @Override
            public void convert(BaseViewHolder holder, TopicEntity.Imgs imgs, int position) {

                ImageView imageView = holder.findView(R.id.ivAlbumInfo);

                ImageLoaderUtils.getInstance().displayImage(imgs.src, imageView);

                // The cast assumes the image's parent in item_album_info is a LinearLayout; any
                // other parent type throws ClassCastException here.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                Random random = new Random();
                // nextInt(50) yields 0 to 49, so each image is 110 dp plus 0 to 49 pixels tall; a
                // new value is drawn on every bind, so an item can change height when it scrolls
                // back into view.
                int extraHeight = random.nextInt(50);
                layoutParams.height = ScreenUtils.dp2px(110) + extraHeight;

                imageView.setLayoutParams(layoutParams);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(Object object, int position) {

                // Rebuilds the full list of image URLs on every tap, so the viewer gets all loaded
                // images plus the tapped index; tapping the third item sends position 2 with the
                // whole list.
                List<TopicEntity.Imgs> items = adapter.getItems();
                ArrayList<String> imgs = new ArrayList<>();
                for (TopicEntity.Imgs img : items) {
                    imgs.add(img.src);
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("OpenBigPicImages", imgs);
                bundle.putInt("OpenBigPicPosition", position);
                ActivityUtils.startActivity(getContext(), OpenBigPicActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData() {
        showLoading("正在加载相册...");

        requestPage();
    }

    @Override
    public void showImages(List<TopicEntity.Imgs> imgs) {
        adapter.refreshItems(imgs, loadingMore, mRefreshLayout);
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }


    private void requestPage() {

        // The page goes out as a string, so page 3 becomes "3".
        presenter.loadTopics(page + "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadingMore = true;
        page++;
        requestPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadingMore = false;
        page = 1;
        // Clears any earlier no-more-data state so pulling up can load again after a refresh.
        mRefreshLayout.setNoMoreData(false);
        requestPage();
    }

    @Override
    public String getTitleText() {
        return "我的相册";
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }
}

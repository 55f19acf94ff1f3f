/*
 * Shows a paged, pull-to-refresh, three-column staggered grid of photo albums. Tapping an album
 * asks the presenter for its images and opens them full size. Refresh and load-more set pageIndex
 * and isLoadMore before calling loadScenery, and showScenery passes isLoadMore to the adapter when
 * the page arrives. A tap calls presenter.loadImages; showImages then collects each image's src
 * and starts OpenBigPicActivity with that list.
 */
package com.gallalia.cloudcampus.ui.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.SceneryContract;
import com.gallalia.cloudcampus.entity.ImagesEntity;
import com.gallalia.cloudcampus.entity.SchoolSceneryEntity;
import com.gallalia.cloudcampus.home.SceneryPresenterImpl;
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
 *     工商风采
 */
@Route("3")
public class SchoolSceneryActivity extends BaseMvpActivity<SceneryPresenterImpl> implements
        OnRefreshLoadMoreListener,
        SceneryContract.SceneryView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Raw adapter whose rows are SchoolSceneryEntity, hence the cast in the click handler.
     */
    BaseRecyclerAdapter adapter;

    /**
     * 1-based page of the latest album request; refresh resets it to 1 and each load-more adds
     * one.
     */
    int pageIndex = 1;
    /**
     * Whether the latest request came from load-more; showScenery hands this flag to refreshItems.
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
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Three vertical columns whose items may differ in height.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter = new BaseRecyclerAdapter<SchoolSceneryEntity>(getContext(), R.layout.item_school_scenery) {
            @Override
            public void convert(BaseViewHolder holder, SchoolSceneryEntity item, int position) {
                ImageView iv_albumInfo = holder.findView(R.id.albumInfo);
                TextView tv_title = holder.findView(R.id.title);

                ImageLoaderUtils.getInstance().displayImage(item.img, iv_albumInfo);
                tv_title.setText(item.title);

                // Random extra height gives the staggered grid its uneven look
                LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) iv_albumInfo.getLayoutParams();
                // The cast requires the image's parent in item_school_scenery to be a
                // LinearLayout. The height is 110dp converted to pixels plus 0 to 99 more pixels.
                // For example, if 110dp is 330px, heights fall between 330 and 429.
                int height = ScreenUtils.dp2px(110) + new Random().nextInt(100);
                ivParams.height = height;
                iv_albumInfo.setLayoutParams(ivParams);

            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                openScenery((SchoolSceneryEntity) item, position);
            }

            public void openScenery(SchoolSceneryEntity item, int position) {
                // Only the album id is sent, and this call returns nothing; pictures open only
                // when showImages is called.
                presenter.loadImages(item.id);
            }
        });
    }

    @Override
    public void loadData() {
        showLoading("正在加载相册...");
        loadScenery();
    }

    @Override
    public void showScenery(List<SchoolSceneryEntity> list) {
        // Runs when a page of albums arrives; isLoadMore must still describe the request that this
        // page answers.
        adapter.refreshItems(list, isLoadMore, mRefreshLayout);
    }


    @Override
    public void showImages(List<ImagesEntity> list) {
        // Keeps only each image's src, in the order received; an empty list still starts the
        // viewer, with no images.
        ArrayList<String> imgList = new ArrayList<>();
        for (ImagesEntity entity : list) {
            imgList.add(entity.src);
        }
        Bundle params = new Bundle();
        // This key must match the one OpenBigPicActivity reads the list from.
        params.putStringArrayList("OpenBigPicImages", imgList);
        ActivityUtils.startActivity(getContext(), OpenBigPicActivity.class, params);
    }

    private void loadScenery() {
        // The presenter takes the page number as a string, e.g. "3" for the third page.
        presenter.loadScenery("" + pageIndex);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // The page is raised before the request, so the first load-more after the initial load
        // asks for page 2.
        pageIndex++;
        loadScenery();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMore = false;
        pageIndex = 1;
        // Clearing the no-more-data state lets load-more work again after a refresh, even if an
        // earlier page had ended the list.
        mRefreshLayout.setNoMoreData(false);
        loadScenery();
    }

    @Override
    public String getTitleText() {
        return "工商风采";
    }
}

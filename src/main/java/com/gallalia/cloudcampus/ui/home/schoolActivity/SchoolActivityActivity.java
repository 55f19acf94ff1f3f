/*
 * Lists school activities in a paged, pull-to-refresh RecyclerView and opens the detail screen for
 * a tapped row. loadData shows a loading indicator and requests the page held in pageIndex. The
 * SmartRefreshLayout callbacks either reset to page 1 or move to the next page before requesting
 * again. Rows arrive through showActivities, which passes isLoadingMore and the refresh layout to
 * the adapter along with the list, and another list arrives through showMoreActivities. Tapping a
 * row sends that activity's id to ActivityInfoActivity.
 */
package com.gallalia.cloudcampus.ui.home.schoolActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.activity.ActivityListContract;
import com.gallalia.cloudcampus.entity.SchoolActivityEntity;
import com.gallalia.cloudcampus.activity.presenter.ActivityListPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

@Route({"5"})
public class SchoolActivityActivity extends BaseMvpActivity<ActivityListPresenter> implements OnRefreshLoadMoreListener, ActivityListContract.ActivityListView {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    // Created in initData, so showActivities depends on initData having run.
    BaseRecyclerAdapter<SchoolActivityEntity> adapter;

    // One-based page number, sent to the presenter as a string.
    int pageIndex = 1;
    // True after onLoadMore and false after onRefresh; refreshItems receives it with each result.
    boolean isLoadingMore = false;
    List<SchoolActivityEntity> activityList;

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRvList.setNestedScrollingEnabled(false);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows one entity's picture, title, sign-up count and end time.
        mRvList.setAdapter(adapter = new BaseRecyclerAdapter<SchoolActivityEntity>(getContext(), R.layout.item_acitiviy_list) {
            @Override
            public void convert(BaseViewHolder holder, SchoolActivityEntity schoolActivityEntity, int position) {
                ImageView image = holder.findView(R.id.image);
                TextView title = holder.findView(R.id.title);
                TextView personCount = holder.findView(R.id.person_count);
                TextView endTime = holder.findView(R.id.end_time);
                ImageLoaderUtils.getInstance().displayImage(schoolActivityEntity.pic, image);
                title.setText(schoolActivityEntity.title);
                personCount.setText("报名人数:" + schoolActivityEntity.signup_num);
                endTime.setText("截止至:" + schoolActivityEntity.end_time);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // The listener receives the item as an Object, so it is cast back to the entity
                // type.
                openActivityInfo((SchoolActivityEntity) item);
            }
        });
    }

    private void openActivityInfo(SchoolActivityEntity item) {
        Bundle bundle = new Bundle();
        // This key must match the one ActivityInfoActivity.initData reads.
        bundle.putSerializable("SchoolActivityInfoId", item.id);
        ActivityUtils.startActivity(getContext(), ActivityInfoActivity.class, bundle);
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public void loadData() {
        showLoading("正在加载...");
        requestList();
    }

    private void requestList() {
        // For example, page 3 is sent as "3".
        presenter.loadActivities(pageIndex + "");
    }

    @Override
    public String getTitleText() {
        return "校园活动";
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadingMore = true;
        // After the first page, for example, the next load-more requests page 2.
        pageIndex++;
        requestList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadingMore = false;
        pageIndex = 1;
        // Clears any earlier no-more-data state so that loading more works again after a refresh.
        mRefreshLayout.setNoMoreData(false);
        // A refresh also requests the activity pictures, which the first loadData does not.
        presenter.loadActivityPics();
        requestList();
    }

    @Override
    public void showActivities(List<SchoolActivityEntity> entityList) {
        adapter.refreshItems(entityList, isLoadingMore, mRefreshLayout);
    }

    @Override
    public void showMoreActivities(List<SchoolActivityEntity> entityList) {
        // Keeps the list and collects each entry's pic value, in order, into a local list.
        activityList = entityList;
        List<String> picList = new ArrayList<>();
        for (SchoolActivityEntity entity : entityList) {
            picList.add(entity.pic);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_activity;
    }
}

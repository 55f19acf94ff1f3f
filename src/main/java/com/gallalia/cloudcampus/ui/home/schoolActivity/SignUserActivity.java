/*
 * Shows everyone who signed up for one school activity as a four-column grid with pull-to-refresh
 * and paging. initData reads the activity entity passed in by ActivityInfoActivity, sets up the
 * grid and its click handling, and loadData then requests the current page. onRefresh and
 * onLoadMore adjust pageIndex and isLoadingMore before requesting again. Results come back through
 * showParticipants and reach the adapter together with the paging flag. The other
 * SchoolActivityView callbacks are left empty.
 */
package com.gallalia.cloudcampus.ui.home.schoolActivity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.activity.SchoolActivityContract;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.SchoolActivityEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.activity.presenter.ActivityDetailPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.ui.my.OtherUserInfoActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.SpUtils;

import java.util.List;

public class SignUserActivity extends BaseMvpActivity<ActivityDetailPresenter> implements OnRefreshLoadMoreListener, SchoolActivityContract.SchoolActivityView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    BaseRecyclerAdapter adapter;
    /**
     * Set in initData from the intent; requestList reads its id, so loading can only start after
     * initData.
     */
    SchoolActivityEntity activity;
    int pageIndex = 1;
    boolean isLoadingMore = false;

    @Override
    public void initData() {
        // Expects the serialized entity under "SchoolActivityInfo", where ActivityInfoActivity
        // puts it; the cast fails if another type is stored there.
        activity = (SchoolActivityEntity) getIntent().getExtras().get("SchoolActivityInfo");
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Four users per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.setAdapter(adapter = new BaseRecyclerAdapter<UserEntity>(getContext(), R.layout.item_activity_sign_up) {
            @Override
            public void convert(BaseViewHolder holder, UserEntity user, int position) {
                ImageView headImage = holder.findView(R.id.ivUserHead);
                TextView nameText = holder.findView(R.id.tvUserName);
                ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(user.icon, R.mipmap.default_head_pic, headImage);
                nameText.setText(user.name);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                UserEntity item = (UserEntity) o;
                // The signed-in user's own entry opens nothing
                if (!SpUtils.getInstance().getString("userId", "").equals(item.id)) {
                    Bundle userBundle = new Bundle();
                    // The clicked user's id is passed to the profile screen under "UserEntityId".
                    userBundle.putSerializable("UserEntityId", item.id);
                    ActivityUtils.startActivity(getContext(), OtherUserInfoActivity.class, userBundle);
                }
            }
        });
    }

    @Override
    public void loadData() {
        showLoading("正在加载...");
        requestList();
    }

    @Override
    public void showParticipants(List<UserEntity> entityList) {
        // The adapter gets the paging flag and the refresh layout along with the page of users.
        adapter.refreshItems(entityList, isLoadingMore, mRefreshLayout);
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    private void requestList() {
        // The page number goes as a string, so 2 becomes "2", together with the activity id.
        presenter.loadParticipants(pageIndex + "", activity.id);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Marks the next result as an extra page; after page 1, this requests page 2.
        isLoadingMore = true;
        pageIndex++;
        requestList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadingMore = false;
        // Goes back to page 1 and turns loading more back on after any earlier no-more-data state.
        pageIndex = 1;
        mRefreshLayout.setNoMoreData(false);
        requestList();
    }

    @Override
    public String getTitleText() {
        return "报名的人";
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }

    /**
     * Required by SchoolActivityView but not used on this screen, like the two callbacks below.
     */
    @Override
    public void showActivity(SchoolActivityEntity entity) {

    }

    @Override
    public void showActionResult(OneDataBackEntity entity) {

    }

    @Override
    public void displayEmpty() {

    }
}

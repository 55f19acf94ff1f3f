/*
 * Shows one page of a user list (followed users or fans, chosen by type) with pull-to-refresh and
 * load-more paging. The presenter calls showUserList with each page, and the adapter draws the
 * avatar, name and signature of each user. pageNum and isLoadMore are shared between the refresh,
 * load-more and display paths: refresh resets them to the first page, and load-more advances them.
 */
package com.gallalia.cloudcampus.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpFragment;
import com.gallalia.cloudcampus.contract.content.UserListContract;
import com.gallalia.cloudcampus.di.main.FocusListPresenter;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.SpUtils;

import java.util.List;

public class FocusFragment extends BaseMvpFragment<FocusListPresenter> implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, UserListContract.UserListView {

    /**
     * List type passed to the presenter, "1" or "2" as set by FocusActivity; kept in the arguments
     * too so it survives re-creation.
     */
    String type;

    BaseRecyclerAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Page number sent to the server; it starts at 1, is reset to 1 on refresh and goes up by one
     * per load-more.
     */
    int pageNum = 1;
    boolean isLoadMore = false;

    public static FocusFragment newInstance(String type) {
        FocusFragment fragment = new FocusFragment();
        // The field serves the first use, and the arguments let requestList restore it when the
        // system re-creates the fragment without going through this method.
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }

    @Override
    public void injectComponent() {
        getFragmentComponent().injectFocusFragment(this);
    }

    @Override
    public void initListeners() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter = new BaseRecyclerAdapter<UserEntity>(getActivity(), R.layout.item_focus_info, this) {
            @Override
            public void convert(BaseViewHolder holder, UserEntity data, int position) {
                ImageView headPic = holder.findView(R.id.focusHeadPic);
                TextView focusName = holder.findView(R.id.focusName);
                TextView focusSign = holder.findView(R.id.focusSign);
                // Avatar is drawn with rounded corners of radius 6.
                ImageLoaderUtils.getInstance().displayRoundHeadImage(data.icon, 6, headPic);
                focusName.setText(data.name);
                // An empty or null signature shows "没有签名信息" (no signature) instead of a blank
                // line.
                if (TextUtils.isEmpty(data.signature)) focusSign.setText("没有签名信息");
                else focusSign.setText(data.signature);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                UserEntity userEntity = (UserEntity) data;
                openUserInfo(userEntity, position);
            }

            public void openUserInfo(UserEntity userEntity, int position) {
                String currentUserId = SpUtils.getInstance().getString("userId", "");
                // Tapping one's own entry does nothing; only other users open
                // OtherUserInfoActivity, which gets the id under "UserEntityId".
                if (currentUserId.equals(userEntity.id)) return;
                Bundle bundle = new Bundle();
                bundle.putSerializable("UserEntityId", userEntity.id);
                ActivityUtils.startActivity(getActivity(), OtherUserInfoActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData() {
        // First load uses whatever pageNum holds, 1 for a new fragment.
        showLoading("正在获取...");
        requestList();
    }

    @Override
    public void showUserList(List<UserEntity> userEntityList) {
        // Passes the current isLoadMore flag and the refresh layout along with the page to
        // refreshItems.
        adapter.refreshItems(userEntityList, isLoadMore, mRefreshLayout);
    }

    private void requestList() {
        // Restores type from the arguments when the field is null.
        if (type == null && getArguments() != null) type = getArguments().getString("type");
        // The page number goes as a string, e.g. 2 becomes "2".
        presenter.loadFocusList(pageNum + "", type);
    }

    // 加载更多
    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        isLoadMore = true;
        // Advances to the next page before requesting, e.g. from 1 to 2.
        pageNum++;
        requestList();
    }

    // 下拉刷新
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        isLoadMore = false;
        pageNum = 1;
        // Clears any earlier no-more-data state so load-more works again after a refresh.
        mRefreshLayout.setNoMoreData(false);
        requestList();
    }

}

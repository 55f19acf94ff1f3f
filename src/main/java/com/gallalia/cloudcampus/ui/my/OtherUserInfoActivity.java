/*
 * Shows another user's profile. The screen has a title from the user's name, a follow/unfollow
 * button, a chat button that asks for permissions, and a three-column staggered grid of that
 * user's topics with pull-to-refresh and paging. Loading happens in two stages: loadData asks the
 * presenter for the user whose id came with the intent. showUserInfo stores the returned
 * UserEntity, sets the title and the focus button, and only then requests page 1 of topics. user
 * stays null until that answer arrives, so onRefresh, onLoadMore and the focus click all check it
 * before using user.id.
 */
package com.gallalia.cloudcampus.ui.my;

import android.Manifest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.content.TopicDetailContract;
import com.gallalia.cloudcampus.di.main.UserTopicPresenter;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.ui.adapter.UserTopicAdapter;
import com.gallalia.cloudcampus.utils.ActivityUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OtherUserInfoActivity extends BaseMvpActivity<UserTopicPresenter>
        implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, TopicDetailContract.TopicDetailView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_send_msg)
    TextView mTvSendMsg;
    @BindView(R.id.tv_focus)
    TextView mTvFocus;

    UserTopicAdapter topicAdapter;

    String userId;
    int page = 1;
    boolean isLoadMore = false;
    /**
     * Null until showUserInfo runs; requestTopics reads user.id and is reached only after it is
     * set.
     */
    UserEntity user;

    @Override
    public void initData() {
        // Reads the target user's id from the launching intent's extras under the key
        // UserEntityId; loadData later passes it to the presenter.
        userId = getIntent().getExtras().getString("UserEntityId");

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Three columns laid out vertically in a staggered grid.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(topicAdapter = new UserTopicAdapter(getContext()));

        // 聊天
        RxView.clicks(mTvSendMsg).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::requestCameraPermission);
        // 关注
        RxView.clicks(mTvFocus).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onFocusClick);
    }

    /**
     * Runs on chat-button clicks, throttled in initData to one per two seconds. It requests
     * camera, storage-write and audio permissions together, and RxPermissions emits one Boolean
     * that is true only if all three are granted.
     */
    private void requestCameraPermission(Object o) throws Exception {
        // 申请权限
        new RxPermissions((Activity) this.getContext())
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(this::onPermissionResult);
    }

    private void onPermissionResult(Boolean isOk) throws Exception {
        // If any permission is refused, a toast asks the user to enable them.
        if (!isOk) {
            // 用户未授予权限
            ActivityUtils.showToast(getContext(), "请打开所需要的权限");
        }
    }
    /** 关注按钮 */
    private void onFocusClick(Object o) throws Exception {
        // A tap before showUserInfo has set user does nothing.
        if (user != null) {
            presenter.loadUserSummary(user.id);
        }
    }

    @Override
    public void loadData() {
        presenter.loadUser(userId);
    }
    //数据加载完毕后加载列表
    @Override
    public void showTopics(List<TopicEntity> list) {
        // The adapter receives isLoadMore and mRefreshLayout to decide between replacing and
        // appending; nothing else in this class finishes a refresh after a successful request.
        this.topicAdapter.refreshItems(list,isLoadMore,mRefreshLayout);

    }
    //关注取消关注后刷新状态
    @Override
    public void onFocusSuccess(OneDataBackEntity data) {
        ActivityUtils.showToast(getContext(), "操作成功");
        // The label follows the is_focus value returned in the response rather than flipping
        // locally.
        updateFocusButton(data.is_focus);
    }

    //获取数据 初始化数据 然后加载数据
    @Override
    public void showUserInfo(UserEntity user) {
        // 初始化数据
        this.user = user;
        // The adapter gets the user before any topics arrive.
        topicAdapter.setUser(this.user);
        // The user's name replaces the empty title returned by getTitleText.
        this.setTitle(this.user.name);
        //当前关注状态
        updateFocusButton(this.user.is_focus);

        showLoading("正在加载用户数据");
        // The first topic request happens here with page 1 and isLoadMore false, their initial
        // values, since the refresh and load-more guards leave both unchanged while user is null.
        requestTopics();
    }
    //关注状态行 更改关注状态
    private void updateFocusButton(String is_focus) {
        // Only the string "1" counts as followed; null, "0" or any other value shows the follow
        // label, and calling equals on the literal avoids a null check.
        if ("1".equals(is_focus)) {
            mTvFocus.setText("-取消关注");
        } else {
            mTvFocus.setText("+关注");
        }
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    /** 请求话题 */
    private void requestTopics() {
        // 获取话题列表
        presenter.loadUserTopics("" + page, user.id);
    }

    // 加载更多
    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // requestTopics reads user.id, so both this and onRefresh wait for showUserInfo.
        if (user == null) {
            // Closes the load-more footer without changing page, so a pull before the user arrives
            // leaves paging at page 1.
            mRefreshLayout.finishLoadMore();
            return;
        }
        isLoadMore = true;
        // page advances before the request, for example from 1 to 2 on the first load-more.
        page++;
        requestTopics();
    }

    // 下拉刷新
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (user == null) {
            // The user request still in flight loads the topics once it returns.
            mRefreshLayout.finishRefresh();
            return;
        }
        isLoadMore = false;
        page = 1;

        // Resets the end-of-data flag so that load-more works again after a refresh.
        mRefreshLayout.setNoMoreData(false);
        requestTopics();
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_user_info;
    }
}

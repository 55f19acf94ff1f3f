/*
 * Base fragment that wraps each subclass layout in a shared frame holding a toolbar plus overlay
 * layouts for the error, loading and empty states. onCreateView inflates the frame, inserts the
 * subclass layout, binds views and sets up the toolbar and EventBus. onActivityCreated then runs
 * initData, initListeners and loadData in that order. The state methods switch which overlay is
 * visible, and the retry button reloads through loadData.
 */
package com.gallalia.cloudcampus.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.ui.login.LoginActivity;
import com.gallalia.cloudcampus.utils.EventBusUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.utils.SpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseStateFragment extends Fragment {

    Toolbar toolbar;
    TextView toolbarTitle;

    FrameLayout container;
    FrameLayout errorLayout;
    TextView errorMessage;
    Button retryButton;
    FrameLayout loadingLayout;
    ImageView loadingImage;
    TextView loadingMessage;
    RelativeLayout emptyLayout;
    TextView emptyMessage;

    private View rootView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The frame is inflated first because initViews resolves container and the state views
        // through findView, which reads rootView.
        rootView = inflater.inflate(R.layout.base_view, container, false);
        initViews();
        // this.container is the field set in initViews, not the parameter of the same name. The
        // subclass layout takes its layout params from it and is then added explicitly.
        View target = inflater.inflate(getLayoutId(), this.container, false);
        this.container.addView(target);
        // Binding happens after the subclass layout is attached so ButterKnife can find its views.
        // The Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        if (isToolbarEnabled()) {
            setupMenuListener();
            // A null title from an override is shown as empty text.
            this.toolbarTitle.setText(getTitleText() == null ? "" : getTitleText());
            if (isBackEnabled()) {
                toolbar.setNavigationIcon(R.mipmap.fanhui);
                toolbar.setNavigationOnClickListener(this::goBack);
            }
        } else {
            // When the toolbar is disabled it is only hidden, and no menu or back listener is set.
            toolbar.setVisibility(View.GONE);
        }

        // This is paired with unregister in onDestroyView, so the override must return the same
        // value for the fragment's whole life.
        if (isEventBusEnabled()) {
            EventBusUtils.register(this);
        }
        return rootView;
    }

    private void goBack(View view) {
        // The cast needs the host context to be an Activity, which getContext returns while the
        // fragment is attached.
        Activity activity = (Activity) getHostContext();
        activity.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event == null) return;
        onMessageEvent(event);
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    public void onMessageEvent(EventMessage event) {
    }

    private void setupMenuListener() {
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            return;
        }
        toolbar.setOnMenuItemClickListener(this::onToolbarMenuClick);
    }

    /**
     * Returning true marks every menu click as handled, whatever onMenuItemClick does.
     */
    private boolean onToolbarMenuClick(MenuItem item) {
        onMenuItemClick(item);
        return true;
    }

    public boolean isToolbarEnabled() {
        return false;
    }

    public boolean isBackEnabled() {
        return false;
    }

    public void onMenuItemClick(MenuItem menuItem) {
    }

    public void clearMenu() {
        // toolbar is null until onCreateView has run, so calling this earlier throws.
        Menu menu = this.toolbar.getMenu();
        if (menu != null) {
            menu.clear();
        }
    }

    public String getTitleText() {
        return "";
    }

    public Toolbar getToolbar() {
        return this.toolbar;
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here. initData injects and attaches the presenter in BaseMvpFragment,
        // listeners are set next, and loadData runs last so requests start with everything wired.
        initData();
        initListeners();
        loadData();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        toolbar = (Toolbar) findView(R.id.base_toolbar);
        toolbarTitle = (TextView) findView(R.id.base_toolbar_title);
        container = (FrameLayout) findView(R.id.layout_container);
        errorLayout = (FrameLayout) findView(R.id.layout_error);
        errorMessage = (TextView) findView(R.id.error_tv_msg);
        retryButton = (Button) findView(R.id.error_btn_retry);
        retryButton.setOnClickListener(this::onRetryClick);
        loadingLayout = (FrameLayout) findView(R.id.layout_loding);
        loadingImage = (ImageView) findView(R.id.loading_view_anim);
        loadingMessage = (TextView) findView(R.id.loading_view_msg);
        emptyLayout = (RelativeLayout) findView(R.id.layout_empty);
        emptyMessage = (TextView) findView(R.id.emptyView_tv_hintMsg);
    }

    private void onRetryClick(View view) {
        retryLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set in onCreateView, so this depends on that method having completed.
        unbinder.unbind();
        if (isEventBusEnabled()) {
            EventBusUtils.unregister(this);
        }
    }

    public abstract int getLayoutId();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化监听器
     */
    public abstract void initListeners();

    /**
     * 加载数据
     */
    public abstract void loadData();

    /*=====================相关操作=====================*/
    public void showErrorState(String message) {
        // When the host is LoginActivity, errors are ignored entirely: no overlay is shown and no
        // redirect is started.
        if (getHostContext() instanceof LoginActivity) {
            return;
        }
        errorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        // 清除登录信息并返回登录页
        if ("1320".equals(message)) {
            SpUtils.getInstance().remove("userId");
            SpUtils.getInstance().remove("token");
            // NEW_TASK with CLEAR_TASK clears the existing task, so the login screen becomes the
            // only activity.
            this.startActivity(new Intent(getHostContext(), LoginActivity.class).setFlags(Intent
                    .FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        // message is compared against codes and never shown. Every value except "EAPP_100", "1320"
        // included, gets the generic server error text.
        if ("EAPP_100".equals(message)) {
            errorMessage.setText("当前网络不可用,请检查网络连接");
        } else {
            errorMessage.setText("访问服务端异常,请重试");
        }


    }

    public void showEmptyState() {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public void showLoadingState(String message) {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // A null or empty message falls back to the default loading text.
        loadingMessage.setText(TextUtils.isEmpty(message) ? "正在加载" : message);
        // The cast assumes the loading image holds an AnimationDrawable. Starting it only when it
        // is not running avoids restarting it on repeated calls.
        AnimationDrawable drawable = (AnimationDrawable) loadingImage.getDrawable();
        if (drawable != null && !drawable.isRunning()) {
            drawable.start();
        }
    }

    public void hideStates() {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        AnimationDrawable drawable = (AnimationDrawable) loadingImage.getDrawable();
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
    }
    /*=====================相关操作 end=====================*/


    public Context getHostContext() {
        // Presenter setup, toasts, goBack and the login redirect all obtain their context through
        // this method.
        return getContext();
    }

    public void retryLoad() {
        // The loading overlay stays visible until hideStates or another state method is called.
        showLoadingState("正在重试中...");
        loadData();
    }

    public View findView(int id) {
        // Returns null for ids found in neither the frame nor the subclass layout, and throws if
        // called before onCreateView sets rootView.
        return rootView.findViewById(id);
    }
}

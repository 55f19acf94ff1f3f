/*
 * Gives every screen a common shell: the subclass layout is inflated into a container inside
 * base_view, and the error, loading and empty overlays are switched so that only one of them shows
 * at a time. Boolean hooks let a subclass drop the toolbar, back icon, fade transitions, status
 * bar tint or swipe-back, or choose immersive mode. These hooks are read during onCreate, before
 * initView, so they must not depend on state set in initView or later. Retry on the error overlay
 * shows the loading overlay and calls loadData again.
 */
package com.gallalia.cloudcampus.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.gallalia.cloudcampus.utils.ScreenUtils;
import com.gallalia.cloudcampus.utils.SpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base activity that wraps a subclass layout in base_view and adds a shared toolbar plus error,
 * loading and empty overlays. After binding it runs initView, initData, initListeners and loadData
 * in that order.
 * Every activity is registered with EventBus; events reach onMessageEvent on the main thread.
 */
public abstract class BaseActivity extends AppCompatActivity {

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

    private Unbinder unbinder;
    private GestureDetector swipeBackDetector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or the framework throws.
        if (hasWindowFeature()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.base_view);
        // The shell views are looked up first because the subclass layout is inflated into
        // container on the next line.
        initViews();
        // With attachToRoot set to true, the inflated views go straight into container.
        getLayoutInflater().inflate(getLayoutId(), container, true);
        // Binding runs after inflation so ButterKnife finds the subclass views; the shell fields
        // are looked up by hand in initViews.
        unbinder = ButterKnife.bind(this);
        setupToolbar();
        setupStatusBar();
        if (hasTransitionAnimation()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        if (isSwipeBackEnabled()) {
            swipeBackDetector = new GestureDetector(this, new SwipeBackListener());
        }
        // Paired with unregister in onDestroy; every subclass becomes a subscriber through
        // onEventMainThread, even without overriding onMessageEvent.
        EventBusUtils.register(this);

        // The order is fixed: views, then data, then listeners, then loading. BaseMvpActivity
        // injects and attaches its presenter in initView, so its subclasses that override initView
        // must call super.
        initView();
        initData();
        initListeners();
        loadData();
    }

    private void initViews() {
        toolbar = findViewById(R.id.base_toolbar);
        toolbarTitle = findViewById(R.id.base_toolbar_title);
        container = findViewById(R.id.layout_container);
        errorLayout = findViewById(R.id.layout_error);
        errorMessage = findViewById(R.id.error_tv_msg);
        retryButton = findViewById(R.id.error_btn_retry);
        // The retry button always routes to retryLoad, which subclasses may override.
        retryButton.setOnClickListener(v -> retryLoad());
        loadingLayout = findViewById(R.id.layout_loding);
        loadingImage = findViewById(R.id.loading_view_anim);
        loadingMessage = findViewById(R.id.loading_view_msg);
        emptyLayout = findViewById(R.id.layout_empty);
        emptyMessage = findViewById(R.id.emptyView_tv_hintMsg);
    }

    /**
     * Every menu click goes to onMenuItemSelected and is consumed.
     */
    private void setupToolbar() {
        // With no toolbar, getTitleText is never called and no title or back icon is set.
        if (!hasToolbar()) {
            toolbar.setVisibility(View.GONE);
            return;
        }
        setTitle(getTitleText());
        if (hasBackIcon()) {
            toolbar.setNavigationIcon(R.mipmap.fanhui);
            // The back arrow goes through onBackPressed, the same path the system back key and
            // swipe-back use.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
        toolbar.setOnMenuItemClickListener(item -> {
            onMenuItemSelected(item);
            return true;
        });
    }

    /**
     * An immersive screen draws under a translucent status bar, and its toolbar grows by the
     * status bar height; otherwise the status bar may take the toolbar colour.
     */
    private void setupStatusBar() {
        if (usesImmersiveStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The toolbar's top padding becomes the status bar height, so its contents sit below
            // the translucent bar. setPadding also resets left, right and bottom padding to 0.
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            toolbar.setPadding(0, statusBarHeight, 0, 0);
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            // Only a fixed height is extended. For example, a 56px toolbar with a 24px status bar
            // becomes 80px tall with 24px top padding. wrap_content (-2) and match_parent (-1) are
            // negative and are left as they are.
            if (layoutParams.height > 0) {
                layoutParams.height += statusBarHeight;
                toolbar.setLayoutParams(layoutParams);
            }
        } else if (isStatusBarTintEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_toolbar));
        }
    }

    /**
     * The title shows in the toolbar's own title view. A null title shows as an empty string.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        toolbarTitle.setText(title == null ? "" : title);
    }

    @Override
    public void finish() {
        super.finish();
        // This must follow super.finish, because overridePendingTransition applies to the
        // transition just started. Closing then fades the same way opening does.
        if (hasTransitionAnimation()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector only watches the touch stream; every event is still passed on, so child
        // views get every touch even when a fling triggers back.
        if (swipeBackDetector != null) {
            swipeBackDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A quick rightward fling that starts at the left edge goes back.
     */
    private class SwipeBackListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * 24dp, converted to pixels once per activity; a fling must start within this distance of
         * the left edge.
         */
        private final float edge = ScreenUtils.dp2px(24);

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // All conditions must hold: the fling starts inside the edge, travels more than four
            // edges (96dp) to the right, and moves faster horizontally than vertically. For
            // example, where 24dp is 72px, a fling from x=30 to x=400 travels 370px, which is more
            // than 288px, so it qualifies. e1 can be null when the detector did not see the down
            // event.
            if (e1 != null && e1.getX() < edge && e2.getX() - e1.getX() > edge * 4
                    && velocityX > Math.abs(velocityY)) {
                onBackPressed();
                return true;
            }
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event == null) return;
        onMessageEvent(event);
    }

    /**
     * By default every event is ignored.
     */
    public void onMessageEvent(EventMessage event) {
    }

    @Override
    protected void onDestroy() {
        // Unregisters first, so EventBus no longer holds this activity once it is destroyed.
        EventBusUtils.unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Layout of the subclass content, inflated into container during onCreate.
     */
    public abstract int getLayoutId();

    /**
     * Read once in setupToolbar, and only when hasToolbar is true; a null result shows as an empty
     * title.
     */
    public abstract String getTitleText();

    /**
     * 初始化控件
     */
    public void initView() {
    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化监听器
     */
    public void initListeners() {
    }

    /**
     * 加载数据; 不加载数据的页面(表单)重试时回到页面本身
     */
    public void loadData() {
        hideLoading();
    }

    public boolean hasToolbar() {
        return true;
    }

    public boolean hasBackIcon() {
        return true;
    }

    public boolean hasTransitionAnimation() {
        return true;
    }

    /**
     * When this returns true, FEATURE_NO_TITLE is requested before the layout is set.
     */
    protected boolean hasWindowFeature() {
        return false;
    }

    protected boolean usesImmersiveStatusBar() {
        return false;
    }

    public boolean isStatusBarTintEnabled() {
        return true;
    }

    /**
     * When this returns false, no detector is created and touch dispatch is unchanged.
     */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    public void onMenuItemSelected(MenuItem item) {
    }

    public Context getContext() {
        return this;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getTitleView() {
        return toolbarTitle;
    }

    /*=====================相关操作=====================*/
    public void showErrorState(String message) {
        // Inside LoginActivity this call does nothing, so a "1320" message there never relaunches
        // the login screen.
        if (this instanceof LoginActivity) {
            return;
        }
        // The error overlay is shown and the other two hidden before the message is checked.
        errorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        // 清除登录信息并返回登录页
        if ("1320".equals(message)) {
            // The stored credentials are removed before login launches. NEW_TASK combined with
            // CLEAR_TASK empties the current task, so back cannot return to this screen.
            SpUtils.getInstance().remove("userId");
            SpUtils.getInstance().remove("token");
            startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        // Only the no-network code gets its own text; every other message, including null and
        // 1320, shows the generic server error.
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
        // The loading image must hold an AnimationDrawable for this cast to work. The animation
        // starts only if it is not already running, so repeated calls do not restart it.
        AnimationDrawable drawable = (AnimationDrawable) loadingImage.getDrawable();
        if (drawable != null && !drawable.isRunning()) {
            drawable.start();
        }
    }

    public void hideLoading() {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        AnimationDrawable drawable = (AnimationDrawable) loadingImage.getDrawable();
        // Stopping only a running animation means repeated hide calls leave it unchanged.
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
    }
    /*=====================相关操作 end=====================*/

    public void retryLoad() {
        // Loading shows first; a subclass that loads asynchronously later replaces it with
        // content, the empty state or the error state. The default loadData hides it at once.
        showLoadingState("正在重试中...");
        loadData();
    }
}

/*
 * Settings screen with rows for identity, notices, cache, about, version, feedback and logout.
 * initView sets the identity label from a stored flag, sends each row's clicks through a
 * two-second throttle to its handler, and shows the image cache size. onResume rereads the flag,
 * so coming back from the auth page updates both the label and the page the identity row opens.
 * Logout and the about and identity pages build their intents here; the other rows open fixed
 * activities.
 */
package com.gallalia.cloudcampus.ui.my;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.chenenyu.router.annotation.Route;
import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.app.AppConstants;
import com.gallalia.cloudcampus.base.BaseActivity;
import com.gallalia.cloudcampus.di.module.NetworkModule;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;
import com.gallalia.cloudcampus.ui.login.LoginActivity;
import com.gallalia.cloudcampus.ui.login.UserAuthActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.CacheUtils;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.utils.api.ApiService;

import java.util.concurrent.TimeUnit;

/**
 * 设置
 */
@Route("U5")
public class SettingActivity extends BaseActivity {
    /**
     * Copy of the stored UserAuthOk flag, refreshed by updateIdentityLabel; it decides whether the
     * identity row opens the web page or UserAuthActivity.
     */
    boolean userAuthOk;
    @BindView(R.id.pvIdentityInfo)
    MyPressView mPvIdentityInfo;
    @BindView(R.id.pvNotice)
    MyPressView mPvNotice;
    @BindView(R.id.pvCleanCache)
    MyPressView mPvCleanCache;
    @BindView(R.id.tvCacheSize)
    TextView mTvCacheSize;
    @BindView(R.id.pvAboutMine)
    MyPressView mPvAboutMine;
    @BindView(R.id.pvVersionInfo)
    MyPressView mPvVersionInfo;
    @BindView(R.id.pvIdeaBack)
    MyPressView mPvIdeaBack;
    @BindView(R.id.pvExitLogin)
    MyPressView mPvExitLogin;

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // Subscriptions are made once here; throttleFirst passes only the first click in each
        // two-second window, so a double tap opens a single page.
        updateIdentityLabel();
        //点击按钮

        RxView.clicks(mPvIdentityInfo)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onIdentityInfoClick);
        RxView.clicks(mPvNotice)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onNoticeClick);
        RxView.clicks(mPvCleanCache)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onCleanCacheClick);
        //显示缓存大小
        String cachesize = CacheUtils.getCacheSize(AppConstants.PathConstants.IMAGE_CACHE_PATH);
        // The size shown covers only the image cache path, which matches what cleanCache reports
        // afterwards.
        mTvCacheSize.setText("缓存大小:" + cachesize);
        RxView.clicks(mPvAboutMine)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onAboutMineClick);
        RxView.clicks(mPvVersionInfo)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onVersionInfoClick);
        RxView.clicks(mPvIdeaBack)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onIdeaBackClick);
        RxView.clicks(mPvExitLogin)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onExitLoginClick);
    }

    private void onIdentityInfoClick(Object o) throws Exception {
        // Uses the value read at the last initView or onResume, not a fresh read of the stored
        // flag.
        openIdentityPage(userAuthOk);
    }

    private void onNoticeClick(Object o) throws Exception {
        ActivityUtils.startActivity(getContext(), SystemMessageActivity.class);

    }

    private void onCleanCacheClick(Object o) throws Exception {
        cleanCache();
    }

    private void onAboutMineClick(Object o) throws Exception {
        openAboutPage();
    }

    private void onVersionInfoClick(Object o) throws Exception {
        ActivityUtils.startActivity(getContext(), VersionInfoActivity.class);
    }

    private void onIdeaBackClick(Object o) throws Exception {
        ActivityUtils.startActivity(getContext(), IdeaBackActivity.class);
    }

    private void onExitLoginClick(Object o) throws Exception {
        logout();
    }

    private void updateIdentityLabel() {
        userAuthOk = SpUtils.getInstance().getBoolean("UserAuthOk", false);
        if (userAuthOk) {
            mPvIdentityInfo.setText("身份信息");
        } else {
            mPvIdentityInfo.setText("身份认证");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateIdentityLabel();
    }

    /**
     * Removes only userId and token. It then starts LoginActivity with NEW_TASK and CLEAR_TASK, so
     * the existing task, including this screen, is cleared and back cannot return to it.
     */
    private void logout() {
        //清理保留的用户标识
        SpUtils.getInstance().remove("userId");
        SpUtils.getInstance().remove("token");
        //回到登录页
        startActivity(new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private void openAboutPage() {
        Intent intent   =   new Intent(getContext(),WebPageActivity.class);
        intent.putExtra("WebPageTitle","关注我们");
        // The base comes from the system property named by NetworkModule.BASE_URL_PROPERTY,
        // falling back to ApiService.backupUrl. The path is appended as is, so the base must end
        // with a slash.
        String Url= System.getProperty(NetworkModule.BASE_URL_PROPERTY, ApiService.backupUrl) + "wap/about/index";
        intent.putExtra("WebPageUrl",Url);
        startActivity(intent);
    }

    /**
     * 清理缓存
     */
    private void cleanCache() {
        // 清除缓存
        CacheUtils.setCache(AppConstants.PathConstants.IMAGE_CACHE_PATH, false);
        // Both the image and data caches are cleared, but the label below is refreshed from the
        // image path alone.
        CacheUtils.setCache(AppConstants.PathConstants.DATA_CACHE_PATH, false);
        // 重新设置缓存大小
        String cacheSize = CacheUtils.getCacheSize(AppConstants.PathConstants.IMAGE_CACHE_PATH);
        mTvCacheSize.setText("缓存大小:" + cacheSize);
        ActivityUtils.showToast(getContext(), "缓存清理成功");
    }

    private void openIdentityPage(boolean userAuthOk) {
        if (userAuthOk) {
            Intent intent   =   new Intent(getContext(),WebPageActivity.class);
            intent.putExtra("WebPageTitle","身份信息");
            // Token and userId are read at click time and passed as the t and user_id query
            // parameters, so the page gets the current login.
            String Url= System.getProperty(NetworkModule.BASE_URL_PROPERTY, ApiService.backupUrl) + "wap/personal/auth?t="+SpUtils.getInstance().getString("token", "")+"&user_id="+SpUtils.getInstance().getString("userId", "");
            intent.putExtra("WebPageUrl",Url);
            startActivity(intent);
        } else {
            ActivityUtils.startActivity(getContext(), UserAuthActivity.class);
        }
    }

    @Override
    public String getTitleText() {
        return "设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}

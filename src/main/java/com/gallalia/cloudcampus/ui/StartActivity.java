/*
 * Splash screen that shows the first ad image from the presenter. It opens MainActivity on a skip
 * tap or after a 3000 ms delayed message, whichever comes first, and then finishes itself.
 * onDestroy drops the pending message so the timer cannot open the main screen after the activity
 * is gone.
 */
package com.gallalia.cloudcampus.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.StartContract;
import com.gallalia.cloudcampus.entity.AdInfoEntity;
import com.gallalia.cloudcampus.presenter.CategoryPresenter;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;

import java.util.List;

public class StartActivity extends BaseMvpActivity<CategoryPresenter> implements StartContract.StartView {

    @BindView(R.id.splash_img)
    ImageView mIvAdInfo;
    @BindView(R.id.splash_tv)
    TextView mTvJump;

    /**
     * Any message delivered here navigates, whatever its what value.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            goToMain();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fullscreen flag is set on the window before super.onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getTitleText() {
        return "广告页";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
    @Override
    public boolean hasTransitionAnimation() {
        return false;
    }
    @Override
    public void initData() {
        mTvJump.setOnClickListener(this::onSkipClick);
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    private void onSkipClick(View view) {
        goToMain();
    }

    private void goToMain() {
        ActivityUtils.startActivity(getContext(), MainActivity.class);
        finish();
    }

    @Override
    public void loadData() {
        presenter.loadAdList();
    }

    @Override
    public void showAd(List<AdInfoEntity> entities) {
        // An empty list leaves the layout's image in place; only the first entry's src is loaded.
        if (entities.size() > 0)
            ImageLoaderUtils.getInstance().displayImage(entities.get(0).src, mIvAdInfo);
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After a skip tap the activity finishes while message 1 is still queued. Removing it
        // stops a second MainActivity from being started.
        handler.removeMessages(1);
    }
}

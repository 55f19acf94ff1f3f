/*
 * Runs the sign-in screen: initData attaches click streams to the sign button and three rows, and
 * loadData asks the presenter for the current sign info, which comes back through showSignInfo. A
 * sign click calls presenter.signIn; showSignSuccess then shows a toast and updates the monthly
 * count, level and points. The history row opens HistoryActivity, and the level and points rows
 * open WebPageActivity with a title and a URL built from a configurable base address.
 */
package com.gallalia.cloudcampus.ui.my;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.content.SignInContract;
import com.gallalia.cloudcampus.di.module.NetworkModule;
import com.gallalia.cloudcampus.di.main.SignInPresenter;
import com.gallalia.cloudcampus.entity.SignInfoEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;

import java.util.concurrent.TimeUnit;

/**
 * @title 签到
 */
public class SignActivity extends BaseMvpActivity<SignInPresenter> implements SignInContract.SignInView {

    /**
     * These views are filled by the ButterKnife binding from activity_sign; they are null until
     * bound and again after unbind.
     */
    @BindView(R.id.tvUername)
    TextView mTvUername;
    @BindView(R.id.tvSingAdd)
    TextView mTvSingAdd;
    @BindView(R.id.tvMonthCount)
    TextView mTvMonthCount;
    @BindView(R.id.rlShowHistory)
    RelativeLayout mRlShowHistory;
    @BindView(R.id.tvLevel)
    TextView mTvLevel;
    @BindView(R.id.rlShowLevel)
    RelativeLayout mRlShowLevel;
    @BindView(R.id.tvIntegral)
    TextView mTvIntegral;
    @BindView(R.id.rlShowIntegral)
    RelativeLayout mRlShowIntegral;

    @Override
    public String getTitleText() {
        return "签到";
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // throttleFirst passes one click and drops any others for the next 2 seconds: taps at 0 s,
        // 1 s and 2.5 s give sign-in calls at 0 s and 2.5 s only.
        RxView.clicks(mTvSingAdd).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::signIn);
        RxView.clicks(mRlShowHistory).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::openHistory);
        RxView.clicks(mRlShowIntegral).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::openIntegralRules);
        RxView.clicks(mRlShowLevel).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::openLevelRules);
    }

    @Override
    public void loadData() {
        // This only requests the info; the text views are not updated until the presenter calls
        // showSignInfo.
        presenter.loadSignInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void showSignInfo(SignInfoEntity data) {
        mTvUername.setText(data.username);
        // The sign button text is the literal 签到 followed directly by data.integral, with no
        // separator.
        mTvSingAdd.setText("签到" + data.integral);
        mTvMonthCount.setText("本月您已签到" + data.monthSingCount + "次");

        mTvLevel.setText("当前等级:" + data.userLevel);
        mTvIntegral.setText("当前积分:" + data.userAllIntegal);

    }

    /**
     * 签到
     */
    private void signIn(Object o) throws Exception {
        // The emitted click object is unused; the view changes only when a contract callback such
        // as showSignSuccess runs.
        presenter.signIn();
    }

    /**
     * 签到历史
     */
    private void openHistory(Object o) throws Exception {
        ActivityUtils.startActivity(getContext(), HistoryActivity.class);
    }

    /**
     * 积分规则
     */
    private void openIntegralRules(Object o) throws Exception {
        startIntegralRulesPage();
    }

    /**
     * 等级规则
     */
    private void openLevelRules(Object o) throws Exception {
        startLevelRulesPage();
    }

    /**
     * 跳转到等级规则Web
     */
    private void startLevelRulesPage() {
        Intent intent = new Intent(getContext(), WebPageActivity.class);
        intent.putExtra("WebPageTitle", "等级规则");
        // The base address comes from the system property NetworkModule.BASE_URL_PROPERTY, else
        // the default; the path is appended directly, so the base must end with a slash.
        intent.putExtra("WebPageUrl", System.getProperty(NetworkModule.BASE_URL_PROPERTY, "http://school.example:1885/") + "wap/integral/level");
        startActivity(intent);
    }

    /**
     * 跳转到积分规则Web
     */
    private void startIntegralRulesPage() {
        Intent intent = new Intent(getContext(), WebPageActivity.class);
        intent.putExtra("WebPageTitle", "积分规则");
        intent.putExtra("WebPageUrl", System.getProperty(NetworkModule.BASE_URL_PROPERTY, "http://school.example:1885/") + "wap/integral/index");
        startActivity(intent);
    }

    @Override
    public void showSignSuccess(UserEntity user) {
        ActivityUtils.showToast(getContext(), "签到成功");
        // Updates from UserEntity fields, whose names differ from SignInfoEntity's; the username
        // and the sign button text are left unchanged.
        mTvMonthCount.setText("本月您已签到" + user.signin_count + "次");

        mTvLevel.setText("当前等级:" + user.user_level);
        mTvIntegral.setText("当前积分:" + user.integral);
    }
}

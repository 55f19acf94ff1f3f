/*
 * Registers a new account by phone number. A throttled tap on the code button trims and validates
 * the number, then asks the presenter for a registration code. A throttled tap on commit validates
 * the number, code and password and calls register. startCountDown, reached through the view
 * contract, disables the code button for a minute, and onRegisterSuccess posts the same refresh
 * event as login and opens MainActivity; onDestroy cancels any timer still running.
 */
package com.gallalia.cloudcampus.ui.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.miveza.views.MyEditText;
import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.account.RegisterContract;
import com.gallalia.cloudcampus.account.RegisterPresenter;
import com.gallalia.cloudcampus.ui.MainActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventBusUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.utils.PhoneUtils;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.RegisterView {

    @BindView(R.id.username)
    MyEditText mEtUsername;
    @BindView(R.id.getCode)
    TextView mTvGetCode;
    @BindView(R.id.code)
    MyEditText mEtCode;
    @BindView(R.id.pwd)
    MyEditText mEtPwd;
    @BindView(R.id.commit)
    MyPressView mPvCommit;

    CountDownTimer countDownTimer;

    @Override
    public String getTitleText() {
        return "认证手机";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        //发送验证码
        RxView.clicks(mTvGetCode).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onGetCodeClick);
        //提交注册
        RxView.clicks(mPvCommit).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::submitRegister);
    }


    //点击发送验证码
    private void onGetCodeClick(Object o) throws Exception {
        requestCode();
    }

    //提交注册
    private void submitRegister(Object o) throws Exception {
        // These values are not trimmed, unlike the number read in requestCode.
        String username = mEtUsername.getText().toString();
        String code = mEtCode.getText().toString();
        String pwd = mEtPwd.getText().toString();
        // The emptiness check runs before isValidPhone so an empty field gets its own toast; the
        // checks stop at the first failure.
        if (TextUtils.isEmpty(username)) {
            ActivityUtils.showToast(getContext(), "手机号码不能为空");
            return;
        }
        if (!PhoneUtils.isValidPhone(username)) {
            ActivityUtils.showToast(getContext(), "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ActivityUtils.showToast(getContext(), "验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ActivityUtils.showToast(getContext(), "密码不能为空");
            return;
        }
        // The argument order is number, code, password.
        presenter.register(username, code, pwd);
    }

    //请求发送验证码
    private void requestCode() {
        String username = mEtUsername.getText().toString().trim();
        if (!PhoneUtils.isValidPhone(username)) {
            ActivityUtils.showToast(getContext(), "请输入正确的手机号码");
            return;
        }
        presenter.sendRegisterVerifyCode(username);
    }

    @Override
    public void onRegisterSuccess() {
        EventBusUtils.post(new EventMessage("LoginOkRefreshPage"));
        ActivityUtils.startActivity(getContext(), MainActivity.class);
    }

    @Override
    public void startCountDown() {
        // start() returns the timer itself, so the field still holds the running instance for
        // onDestroy to cancel.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This screen disables the view with setEnabled rather than setClickable; onFinish
                // re-enables it with a retry label.
                mTvGetCode.setEnabled(false);
                // The seconds shown are floored, e.g. 7,900 ms left shows 7.
                mTvGetCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                mTvGetCode.setEnabled(true);
                mTvGetCode.setText("重新获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

}

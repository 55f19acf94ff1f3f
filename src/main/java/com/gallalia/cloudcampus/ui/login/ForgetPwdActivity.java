/*
 * Resets a forgotten password in two steps. A throttled click on the code button validates the
 * phone number and asks the presenter for a reset code. A throttled click on commit checks the
 * number, code and new password before asking the presenter to reset. The presenter reports back
 * through startCountDown, which blocks the code button for sixty seconds, and onResetSuccess,
 * which shows a toast and opens LoginActivity; onDestroy cancels any running countdown.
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
import com.gallalia.cloudcampus.contract.account.PasswordContract;
import com.gallalia.cloudcampus.account.ForgetPasswordPresenter;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.PhoneUtils;

import java.util.concurrent.TimeUnit;

public class ForgetPwdActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements PasswordContract.PasswordView {

    @BindView(R.id.username)
    MyEditText mEtUsername;
    @BindView(R.id.getCode)
    TextView mTvGetCode;
    @BindView(R.id.code)
    MyEditText mEtCode;
    @BindView(R.id.pwd)
    MyEditText mEtPwd;
    @BindView(R.id.commit)
    MyPressView mCommit;
    CountDownTimer countDownTimer;


    @Override
    public String getTitleText() {
        return "忘记密码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        //获取验证码
        RxView.clicks(mTvGetCode).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onGetCodeClick);
        //提交重置
        RxView.clicks(mCommit).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onCommitClick);
    }

    //获取验证码
    private void onGetCodeClick(Object o) throws Exception {
        requestCode();
    }

    //提交
    private void onCommitClick(Object o) throws Exception {
        resetPassword();
    }


    //提交重置密码
    private void resetPassword() {
        // Fields are read untrimmed, then checked in the order number, code, password, so only the
        // first empty one gets a toast.
        String username = mEtUsername.getText().toString();
        String pwd = mEtPwd.getText().toString();
        String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ActivityUtils.showToast(getContext(), "手机号码不能为空");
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
        // The argument order here is number, password, code, not the order in which the checks
        // ran.
        presenter.resetPassword(username, pwd, code);
    }

    //请求发送验证码
    private void requestCode() {
        String username = mEtUsername.getText().toString();
        // Unlike resetPassword, which only tests for emptiness, this uses PhoneUtils.isValidPhone,
        // so an empty or rejected number gets the same toast.
        if (!PhoneUtils.isValidPhone(username)) {
            ActivityUtils.showToast(getContext(), "请输入正确的手机号码");
            return;
        }
      presenter.sendResetVerifyCode(username);
    }

    @Override
    public void startCountDown() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // setClickable(false) is reapplied on every tick; onFinish restores clickability
                // and the original label.
                mTvGetCode.setClickable(false);
                // The label counts down in whole seconds, e.g. 15,400 ms left shows 15.
                mTvGetCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                mTvGetCode.setClickable(true);
                mTvGetCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onResetSuccess() {
        ActivityUtils.showToast(getContext(), "重置成功,请重新登录");
        ActivityUtils.startActivity(getContext(), LoginActivity.class);
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
}

/*
 * Lets the user bind a phone number: one throttled click stream asks the presenter to send a
 * verification code, and another submits the number and code for binding. The presenter answers
 * through the view contract. startCountDown locks the code button for a minute, and onBindSuccess
 * hands the number back to the caller. The countDownTimer field is shared between startCountDown
 * and onDestroy, which cancels it.
 */
package com.gallalia.cloudcampus.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.miveza.views.MyEditText;
import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.account.AccountContract;
import com.gallalia.cloudcampus.account.BindPhonePresenter;
import com.gallalia.cloudcampus.utils.ActivityUtils;

import java.util.concurrent.TimeUnit;

public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter> implements AccountContract.AccountView {

    @BindView(R.id.username)
    MyEditText mUsername;
    @BindView(R.id.getCode)
    TextView mGetCode;
    @BindView(R.id.code)
    MyEditText mCode;
    @BindView(R.id.commit)
    MyPressView mCommit;
    CountDownTimer countDownTimer;


    @Override
    public String getTitleText() {
        return "绑定手机";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bing_phone;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        //获取验证码
        RxView.clicks(mGetCode).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::requestCode);
        //提交绑定
        RxView.clicks(mCommit).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::submitBind);
    }

    //获取验证码
    private void requestCode(Object v) throws Exception {
        // The number is read untrimmed and only checked for emptiness, with a toast and an early
        // return.
        String username = mUsername.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ActivityUtils.showToast(getContext(), "请输入手机号码");
            return;
        }
        presenter.sendBindVerifyCode(username);
    }


    //提交绑定
    private void submitBind(Object v) throws Exception {
        String username = mUsername.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ActivityUtils.showToast(getContext(), "请输入手机号码");
            return;
        }
        String code = mCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ActivityUtils.showToast(getContext(), "请输入验证码");
            return;
        }

        // Both fields must be non-empty before the presenter is called; the number is checked
        // first, so with both empty only the phone-number toast shows.
        presenter.bindPhone(username, "", code);
    }

    @Override
    public void onBindSuccess() {
        Intent intent = new Intent();
        // The caller reads the bound number from the "BindPhoneNun" extra and receives result code
        // 200, not RESULT_OK.
        intent.putExtra("BindPhoneNun", mUsername.getText().toString());
        setResult(200, intent);   //设置返回的结果
        finish();
    }

    @Override
    public void startCountDown() {
        countDownTimer=new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCode.setClickable(false);
                // Integer division floors the remaining time, e.g. 42,700 ms left shows 42.
                mGetCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                mGetCode.setClickable(true);
                mGetCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no code was ever requested; cancelling stops further ticks from
        // touching the views after the activity is destroyed.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
}

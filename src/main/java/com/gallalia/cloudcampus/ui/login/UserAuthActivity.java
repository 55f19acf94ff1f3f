/*
 * Collects a name, an ID card number and a student or staff number for identity verification, with
 * a web page shown above the form. A throttled commit click checks that all three fields are
 * filled and hands them to the presenter. onAuthSuccess shows a toast, stores the "UserAuthOk"
 * flag as true through SpUtils and finishes.
 */
package com.gallalia.cloudcampus.ui.login;

import android.text.TextUtils;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.miveza.views.MyEditText;
import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.account.ResetContract;
import com.gallalia.cloudcampus.di.module.NetworkModule;
import com.gallalia.cloudcampus.account.CertificationPresenter;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.view.MyWebView;

import java.util.concurrent.TimeUnit;

public class UserAuthActivity extends BaseMvpActivity<CertificationPresenter> implements ResetContract.ResetView {

    @BindView(R.id.wv_webPage)
    MyWebView mWvWebPage;
    @BindView(R.id.et_name)
    MyEditText mEtName;
    @BindView(R.id.et_idcard)
    MyEditText mEtIdcard;
    @BindView(R.id.et_stu_no)
    MyEditText mEtStuNo;
    @BindView(R.id.pv_commit)
    MyPressView mPvCommit;

    @Override
    public void initListeners() {

        //嵌入网页链接
        mWvWebPage.loadUrl(System.getProperty(NetworkModule.BASE_URL_PROPERTY, "http://campus.example:1885/") + "wap/public/auth");
        //提交认证
        RxView.clicks(mPvCommit).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onCommitClick);
    }

    private void onCommitClick(Object o) throws Exception {
        submitAuth();
    }

    //提交认证
    private void submitAuth() {
        // Inputs are read untrimmed; the checks run name, ID card, number and stop at the first
        // empty one.
        String name = mEtName.getText().toString();
        String idCard = mEtIdcard.getText().toString();
        String stuNo = mEtStuNo.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ActivityUtils.showToast(getContext(), "姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ActivityUtils.showToast(getContext(), "身份证号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(stuNo)) {
            ActivityUtils.showToast(getContext(), "学工号不能为空");
            return;
        }
        presenter.certifyStudent(name, idCard, stuNo);
    }

    @Override
    public void onAuthSuccess() {
        ActivityUtils.showToast(getContext(), "认证成功");
        // Success is recorded under "UserAuthOk" before the screen closes.
        SpUtils.getInstance().put("UserAuthOk", true);
        finish();
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public String getTitleText() {
        return "身份认证";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_auth;
    }

    @Override
    public void initData() {

    }


}

/*
 * Change-password screen: each commit tap, throttled to one per two seconds, reads the three
 * password fields and validates them in order. Only input that passes every check reaches
 * presenter.changePassword. The presenter reports success through onPasswordChanged, which shows a
 * toast, removes the stored "userPwd" entry and closes the screen.
 */
package com.gallalia.cloudcampus.ui.my;

import android.text.TextUtils;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.miveza.views.MyEditText;
import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.content.ArticleDetailContract;
import com.gallalia.cloudcampus.di.main.ChangePasswordPresenter;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.SpUtils;

import java.util.concurrent.TimeUnit;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseMvpActivity<ChangePasswordPresenter> implements ArticleDetailContract.ArticleDetailView {

    @BindView(R.id.etOldPwd)
    MyEditText mEtOldPwd;
    @BindView(R.id.etNewPwd)
    MyEditText mEtNewPwd;
    @BindView(R.id.etNewPwdAgaen)
    MyEditText mEtNewPwdAgaen;
    @BindView(R.id.commit)
    MyPressView mCommit;

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

        // throttleFirst passes the first click and drops any further clicks for the next two
        // seconds, so a double tap sends one request.
        RxView.clicks(mCommit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(click -> onCommitClick(click));
    }

    private void onCommitClick(Object click) throws Exception {
        validateAndChangePwd();
    }

    /**
     * Checks stop at the first failure, so only one toast shows: a blank old password is reported
     * even if the new ones also mismatch.
     */
    private void validateAndChangePwd() {

        String oldPwd = mEtOldPwd.getText().toString();
        String newPwd = mEtNewPwd.getText().toString();
        String newPwdAgain = mEtNewPwdAgaen.getText().toString();

        if (TextUtils.isEmpty(oldPwd)) {
            ActivityUtils.showToast(getContext(), "旧密码不为空");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ActivityUtils.showToast(getContext(), "新密码不为空");
            return;
        }
        if (TextUtils.isEmpty(newPwdAgain)) {
            ActivityUtils.showToast(getContext(), "再次输入新密码不为空");
            return;
        }

        // The comparison is exact and case-sensitive, so a trailing space in either field fails
        // it.
        if (!newPwd.equals(newPwdAgain)) {
            ActivityUtils.showToast(getContext(), "两次密码不一致");
            return;
        }

        // Accepted lengths are 6 to 16 inclusive: 5 or 17 characters are rejected, while 6 and 16
        // pass.
        if (newPwd.length() < 6 || newPwd.length() > 16) {
            ActivityUtils.showToast(getContext(), "密码长度必须大于6位小于16位");
            return;
        }

        // 验证通过，修改密码
        presenter.changePassword(oldPwd, newPwd);
    }

    @Override
    public void onPasswordChanged() {
        ActivityUtils.showToast(getContext(), "密码修改成功");
        // The old password stored under "userPwd" is dropped before the screen closes.
        SpUtils.getInstance().remove("userPwd");
        finish();
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public String getTitleText() {
        return "修改密码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }
}

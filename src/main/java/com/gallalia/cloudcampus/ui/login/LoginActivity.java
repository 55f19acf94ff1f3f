/*
 * Signs the user in: the login button reads the username and password, rejects empty values with a
 * toast, and passes them to the presenter. The forgot-password link opens the reset screen, and
 * any toolbar menu item opens registration. On success, reported through onLoginSuccess, it posts
 * a refresh event, opens MainActivity and finishes.
 */
package com.gallalia.cloudcampus.ui.login;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.miveza.views.MyEditText;
import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.account.PhoneContract;
import com.gallalia.cloudcampus.account.LoginPresenter;
import com.gallalia.cloudcampus.ui.MainActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventBusUtils;
import com.gallalia.cloudcampus.utils.EventMessage;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements PhoneContract.PhoneView {

    @BindView(R.id.username)
    MyEditText mEtUsername;
    @BindView(R.id.userpwd)
    MyEditText mEtUserPwd;
    @BindView(R.id.login)
    MyPressView mRvLogin;
    @BindView(R.id.forgetPwd)
    TextView mTvForgetPwd;


    @Override
    public boolean isStatusBarTintEnabled() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public String getTitleText() {
        return "登录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // The menu is inflated here, and onMenuItemSelected below does not check which item was
        // chosen.
        getToolbar().inflateMenu(R.menu.menu_register);

        // These are plain click listeners, so unlike the other screens in this package these
        // clicks are not throttled.
        mRvLogin.setOnClickListener(this::onLoginClick);  //登录
        mTvForgetPwd.setOnClickListener(this::onForgetPwdClick);    //忘记密码
    }

    //登录点击事件
    private void onLoginClick(View view) {
        attemptLogin();
    }

    //忘记密码
    private void onForgetPwdClick(View view) {
        ActivityUtils.startActivity(getContext(), ForgetPwdActivity.class);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Every selected item, whatever its id, opens RegisterActivity after the base handling.
        super.onMenuItemSelected(item);
        //注册操作
        ActivityUtils.startActivity(getContext(), RegisterActivity.class);
    }

    //登录功能的实现
    private void attemptLogin() {
        // Both values are trimmed, so input made only of spaces counts as empty.
        String username = mEtUsername.getText().toString().trim();
        String password = mEtUserPwd.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ActivityUtils.showToast(this, "用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ActivityUtils.showToast(this, "密码不能为空");
            return;
        }
        presenter.login(username, password);

    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onLoginSuccess() {
        // The "LoginOkRefreshPage" message is posted before MainActivity starts; finish removes
        // the login screen so back does not return to it.
        EventBusUtils.post(new EventMessage("LoginOkRefreshPage"));
        ActivityUtils.startActivity(getContext(), MainActivity.class);
        finish();
    }
}

package com.gallalia.cloudcampus.base;

import android.content.Intent;
import android.widget.Toast;

import com.gallalia.cloudcampus.app.BaseApplication;
import com.gallalia.cloudcampus.di.module.ActivityModule;
import com.gallalia.cloudcampus.inject.activity.ActivityInjectorComponent;
import com.gallalia.cloudcampus.inject.activity.DaggerActivityComponent;
import com.gallalia.cloudcampus.ui.login.LoginActivity;
import com.gallalia.cloudcampus.utils.SpUtils;

import javax.inject.Inject;

/**
 * Adds an injected presenter to BaseActivity and forwards MvpView calls to its overlays.
 */
public abstract class BaseMvpActivity<T extends MvpPresenter> extends BaseActivity implements MvpView {

    @Inject
    protected T presenter;

    protected ActivityInjectorComponent getActivityComponent() {
        return DaggerActivityComponent.builder().appComponent(BaseApplication.getAppComponent()).activityModule(new ActivityModule(this)).build();
    }

    public abstract void injectComponent();

    @Override
    public void initView() {
        injectComponent();
        if (presenter != null) {
            presenter.setContext(this);
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        if (this instanceof LoginActivity) {
            return;
        }
        // 清除登录信息并返回登录页
        if ("1320".equals(message)) {
            SpUtils.getInstance().remove("userId");
            SpUtils.getInstance().remove("token");
            startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        if ("EAPP_100".equals(message)) {
            showError2("当前网络不可用,请检查网络连接");
        } else {
            showError2("访问服务端异常,请重试");
        }
    }

    @Override
    public void showEmpty() {
        showEmpty2();
    }

    @Override
    public void showLoading(String message) {
        showLoading2(message);
    }

    @Override
    public void hideAll() {
        hideLoading();
    }
}

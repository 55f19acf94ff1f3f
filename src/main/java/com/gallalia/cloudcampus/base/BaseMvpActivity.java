/*
 * Adds a presenter to the base screen. The subclass's injectComponent must fill presenter during
 * initView, for example through getActivityComponent; after that, the presenter gets this activity
 * as both its Context and its view. The MvpView callbacks map directly onto BaseActivity's overlay
 * methods. The presenter is detached before the base teardown in onDestroy.
 */
package com.gallalia.cloudcampus.base;

import android.widget.Toast;

import com.gallalia.cloudcampus.app.BaseApplication;
import com.gallalia.cloudcampus.di.module.ActivityModule;
import com.gallalia.cloudcampus.inject.activity.ActivityInjectorComponent;
import com.gallalia.cloudcampus.inject.activity.DaggerActivityComponent;

import javax.inject.Inject;

/**
 * Adds an injected presenter to BaseActivity and forwards MvpView calls to its overlays.
 */
public abstract class BaseMvpActivity<T extends MvpPresenter> extends BaseActivity implements MvpView {

    @Inject
    protected T presenter;

    protected ActivityInjectorComponent getActivityComponent() {
        // Builds a new component on every call, chained to the application component and given an
        // ActivityModule that wraps this activity.
        return DaggerActivityComponent.builder().appComponent(BaseApplication.getAppComponent()).activityModule(new ActivityModule(this)).build();
    }

    public abstract void injectComponent();

    @Override
    public void initView() {
        injectComponent();
        // If injection leaves presenter null, the screen still runs, only without a presenter.
        if (presenter != null) {
            presenter.setContext(this);
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching runs before the base onDestroy unregisters EventBus and unbinds the views.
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
        showErrorState(message);
    }

    @Override
    public void showEmpty() {
        showEmptyState();
    }

    @Override
    public void showLoading(String message) {
        showLoadingState(message);
    }

    @Override
    public void hideAll() {
        // hideAll clears all three overlays, not only the loading one.
        hideLoading();
    }
}

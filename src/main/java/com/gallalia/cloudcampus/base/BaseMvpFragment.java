/*
 * Adds presenter wiring to BaseStateFragment. The subclass's injectComponent fills the presenter
 * field, initData gives the presenter the host context and attaches this fragment as its view, and
 * onDestroyView detaches it. The MvpView callbacks map onto the parent's state layouts, so a
 * presenter drives the loading, error and empty screens through the view interface.
 */
package com.gallalia.cloudcampus.base;

import android.widget.Toast;

import com.gallalia.cloudcampus.app.BaseApplication;
import com.gallalia.cloudcampus.inject.activity.DaggerFragmentComponent;
import com.gallalia.cloudcampus.inject.activity.FragmentComponent;
import com.gallalia.cloudcampus.di.module.FragmentModule;

import javax.inject.Inject;

public abstract class BaseMvpFragment<T extends MvpPresenter> extends BaseStateFragment implements MvpView {

    @Inject
    protected T presenter;

    /**
     * Builds a new component on every call, combining the application-wide component with a
     * FragmentModule that wraps this fragment.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder().appComponent(BaseApplication.getAppComponent()).appModule(getFragmentModule()).build();
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    public abstract void injectComponent();

    @Override
    public void initData() {
        // Injection has to happen before the presenter is used. initData runs from
        // onActivityCreated, so the presenter is null before then; if injectComponent assigns
        // nothing, attaching is skipped.
        injectComponent();
        if (presenter != null) {
            presenter.setContext(getHostContext());
            presenter.attachView(this);
        }
    }
    
    @Override
    public void onDestroyView() {
        // The presenter is detached before super.onDestroyView unbinds the views and unregisters from
        // EventBus.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroyView();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getHostContext(),msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        super.showErrorState(message);
    }

    @Override
    public void showEmpty() {
        super.showEmptyState();
    }

    @Override
    public void showLoading(String message) {
        super.showLoadingState(message);
    }

    @Override
    public void hideAll() {
        super.hideStates();
    }
}

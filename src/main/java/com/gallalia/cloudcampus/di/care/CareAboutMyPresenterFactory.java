/*
 * Builds ready-to-use CareAboutMyPresenter instances. get delegates to createInstance, which
 * constructs a presenter and immediately injects an ApiService from the provider, so each call
 * yields a new, wired presenter.
 */
package com.gallalia.cloudcampus.di.care;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @description 关于我的消息界面Presenter创建
 */
public final class CareAboutMyPresenterFactory implements Factory<CareAboutMyPresenter> {
    private final Provider<ApiService> apiProvider;

    public CareAboutMyPresenterFactory(Provider<ApiService> provider) {
        this.apiProvider = provider;
    }

    public CareAboutMyPresenter createInstance() {
        CareAboutMyPresenter careAboutMyPresenter = new CareAboutMyPresenter();
        BasePresenterMembersInjector.injectDataManager(careAboutMyPresenter, this.apiProvider.get());
        return careAboutMyPresenter;
    }

    public static Factory<CareAboutMyPresenter> create(Provider<ApiService> provider) {
        return new CareAboutMyPresenterFactory(provider);
    }

    /**
     * Returns a bare presenter without calling injectDataManager. The matching MembersInjector has
     * to run before any request method is used.
     */
    public static CareAboutMyPresenter newInstance() {
        return new CareAboutMyPresenter();
    }

    @Override
    public CareAboutMyPresenter get() {
        return createInstance();
    }
}

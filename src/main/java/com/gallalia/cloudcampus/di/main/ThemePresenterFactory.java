/*
 * Creates ThemePresenter instances with their data manager set. get calls createInstance, which
 * constructs a presenter and injects an ApiService from the provider, so each get yields a
 * separate presenter.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @description ThemePresenter 创建
 */
public final class ThemePresenterFactory implements Factory<ThemePresenter> {
    private final Provider<ApiService> apiProvider;

    public ThemePresenterFactory(Provider<ApiService> provider) {
        this.apiProvider = provider;
    }

    public ThemePresenter createInstance() {
        ThemePresenter presenter = new ThemePresenter();
        BasePresenterMembersInjector.injectDataManager(presenter, this.apiProvider.get());
        return presenter;
    }

    public static Factory<ThemePresenter> create(Provider<ApiService> provider) {
        return new ThemePresenterFactory(provider);
    }

    /**
     * Returns a presenter that has not been injected; ThemeInjectorFactory has to supply
     * dataManager before either request method is used.
     */
    public static ThemePresenter newInstance() {
        return new ThemePresenter();
    }

    @Override
    public ThemePresenter get() {
        return createInstance();
    }
}

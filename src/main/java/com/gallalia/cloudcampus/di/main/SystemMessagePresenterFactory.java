/*
 * Builds SystemMessagePresenter instances on demand. get forwards to createInstance, which
 * constructs a presenter and injects an ApiService pulled from the provider, giving each caller
 * its own wired presenter with no caching.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @description SystemMessagePresenter 创建
 */
public final class SystemMessagePresenterFactory implements Factory<SystemMessagePresenter> {
    private final Provider<ApiService> apiProvider;

    public SystemMessagePresenterFactory(Provider<ApiService> provider) {
        this.apiProvider = provider;
    }

    public SystemMessagePresenter createInstance() {
        SystemMessagePresenter messagePresenter = new SystemMessagePresenter();
        BasePresenterMembersInjector.injectDataManager(messagePresenter, this.apiProvider.get());
        return messagePresenter;
    }

    public static Factory<SystemMessagePresenter> create(Provider<ApiService> provider) {
        return new SystemMessagePresenterFactory(provider);
    }

    /**
     * Unlike createInstance, this does not inject dataManager, so SystemMessageInjectorFactory has
     * to fill it in before loadSystemMessages runs.
     */
    public static SystemMessagePresenter newInstance() {
        return new SystemMessagePresenter();
    }

    @Override
    public SystemMessagePresenter get() {
        return createInstance();
    }
}

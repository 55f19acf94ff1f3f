/*
 * Produces SignInPresenter instances for injection. get delegates to createInstance, which builds
 * a presenter and injects an ApiService taken from the provider at that moment.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @description 创建签到Presenter
 */
public final class SignInPresenterFactory implements Factory<SignInPresenter> {
    /**
     * Queried once for each presenter that is created, not once for the factory.
     */
    private final Provider<ApiService> apiProvider;

    public SignInPresenterFactory(Provider<ApiService> provider) {
        this.apiProvider = provider;
    }

    public SignInPresenter createInstance() {
        SignInPresenter presenter = new SignInPresenter();
        BasePresenterMembersInjector.injectDataManager(presenter, this.apiProvider.get());
        return presenter;
    }

    public static Factory<SignInPresenter> create(Provider<ApiService> provider) {
        return new SignInPresenterFactory(provider);
    }

    /**
     * Returns a presenter whose dataManager has not been injected; SignInInjectorFactory has to
     * supply it before any request is made.
     */
    public static SignInPresenter newInstance() {
        return new SignInPresenter();
    }

    @Override
    public SignInPresenter get() {
        return createInstance();
    }
}

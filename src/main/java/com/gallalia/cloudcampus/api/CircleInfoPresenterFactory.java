/*
 * Builds CircleTypePresenter instances for Dagger. Each get() call constructs a new presenter and
 * then hands it, together with a service from serviceProvider, to
 * BasePresenterMembersInjector.injectDataManager before returning it, so no instance is cached at
 * this level.
 */
package com.gallalia.cloudcampus.api;

import dagger.internal.Factory;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class CircleInfoPresenterFactory implements Factory<CircleTypePresenter> {
    private final Provider<ApiService> serviceProvider;

    public CircleInfoPresenterFactory(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CircleTypePresenter get() {
        return provideInstance();
    }

    public CircleTypePresenter provideInstance() {
        CircleTypePresenter instance = new CircleTypePresenter();
        // Injection runs only after construction. The provider is queried once per presenter, so
        // whether two presenters share one service depends on that provider.
        BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
        return instance;
    }

    public static Factory<CircleTypePresenter> create(Provider<ApiService> serviceProvider) {
        return new CircleInfoPresenterFactory(serviceProvider);
    }

    /**
     * Creates a presenter without injecting its members.
     */
    public static CircleTypePresenter newInstance() {
        return new CircleTypePresenter();
    }
}

/*
 * Dagger factory for HomeDataPresenterImpl. get() returns provideInstance(), which constructs a
 * new presenter and injects it via BasePresenterMembersInjector with a service taken from
 * serviceProvider, so no two calls return the same instance.
 */
package com.gallalia.cloudcampus.home;

import dagger.internal.Factory;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class HomeDataPresenterImplFactory implements Factory<HomeDataPresenterImpl> {
    private final Provider<ApiService> serviceProvider;

    public HomeDataPresenterImplFactory(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public HomeDataPresenterImpl get() {
        return provideInstance();
    }

    public HomeDataPresenterImpl provideInstance() {
        HomeDataPresenterImpl instance = new HomeDataPresenterImpl();
        // Injection must follow construction and precede the return; the presenter leaves this
        // method already injected.
        BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
        return instance;
    }

    public static Factory<HomeDataPresenterImpl> create(Provider<ApiService> serviceProvider) {
        return new HomeDataPresenterImplFactory(serviceProvider);
    }

    /**
     * Creates a presenter without injecting its members.
     */
    public static HomeDataPresenterImpl newInstance() {
        return new HomeDataPresenterImpl();
    }
}

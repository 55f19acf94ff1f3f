/*
 * Dagger factory for AppModulePresenterImpl. Every get() call goes through provideInstance, which
 * creates a new presenter, injects it with a service freshly taken from serviceProvider through
 * BasePresenterMembersInjector, and returns it.
 */
package com.gallalia.cloudcampus.home;

import dagger.internal.Factory;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class AppModulePresenterImplFactory implements Factory<AppModulePresenterImpl> {
    private final Provider<ApiService> serviceProvider;

    public AppModulePresenterImplFactory(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AppModulePresenterImpl get() {
        return provideInstance();
    }

    public AppModulePresenterImpl provideInstance() {
        AppModulePresenterImpl instance = new AppModulePresenterImpl();
        // This runs after the constructor and before the return, so the presenter handed out has
        // already been through injectDataManager.
        BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
        return instance;
    }

    public static Factory<AppModulePresenterImpl> create(Provider<ApiService> serviceProvider) {
        return new AppModulePresenterImplFactory(serviceProvider);
    }

    /**
     * Creates a presenter without injecting its members.
     */
    public static AppModulePresenterImpl newInstance() {
        return new AppModulePresenterImpl();
    }
}

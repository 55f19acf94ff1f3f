/*
 * Dagger factory for SceneryPresenterImpl. get() calls provideInstance, which makes a new
 * presenter, injects it through BasePresenterMembersInjector using a service drawn from
 * serviceProvider, and returns it, so every call yields a separate instance.
 */
package com.gallalia.cloudcampus.home;

import dagger.internal.Factory;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class SceneryPresenterImplFactory implements Factory<SceneryPresenterImpl> {
    private final Provider<ApiService> serviceProvider;

    public SceneryPresenterImplFactory(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public SceneryPresenterImpl get() {
        return provideInstance();
    }

    public SceneryPresenterImpl provideInstance() {
        SceneryPresenterImpl instance = new SceneryPresenterImpl();
        // Runs between construction and return, so no caller of get() receives an uninjected
        // presenter.
        BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
        return instance;
    }

    public static Factory<SceneryPresenterImpl> create(Provider<ApiService> serviceProvider) {
        return new SceneryPresenterImplFactory(serviceProvider);
    }

    /**
     * Creates a presenter without injecting its members.
     */
    public static SceneryPresenterImpl newInstance() {
        return new SceneryPresenterImpl();
    }
}

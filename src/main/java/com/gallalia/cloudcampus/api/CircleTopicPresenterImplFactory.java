/*
 * Dagger factory for CircleTopicPresenterImpl. get() delegates to provideInstance, which creates a
 * new presenter on every call and injects it through
 * BasePresenterMembersInjector.injectDataManager with a service taken from serviceProvider at that
 * moment.
 */
package com.gallalia.cloudcampus.api;

import dagger.internal.Factory;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class CircleTopicPresenterImplFactory implements Factory<CircleTopicPresenterImpl> {
    private final Provider<ApiService> serviceProvider;

    public CircleTopicPresenterImplFactory(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CircleTopicPresenterImpl get() {
        return provideInstance();
    }

    public CircleTopicPresenterImpl provideInstance() {
        CircleTopicPresenterImpl instance = new CircleTopicPresenterImpl();
        // Construction must come first, because injection needs the instance. The presenter is
        // returned only after injection, so callers of get() never see it uninjected.
        BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
        return instance;
    }

    public static Factory<CircleTopicPresenterImpl> create(Provider<ApiService> serviceProvider) {
        return new CircleTopicPresenterImplFactory(serviceProvider);
    }

    /**
     * Creates a presenter without injecting its members.
     */
    public static CircleTopicPresenterImpl newInstance() {
        // An instance made here has not been passed to injectDataManager, so it must go through a
        // members injector before its request methods are used.
        return new CircleTopicPresenterImpl();
    }
}

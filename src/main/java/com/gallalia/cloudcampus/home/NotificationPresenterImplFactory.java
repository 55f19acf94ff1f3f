/*
 * Dagger factory for NotificationPresenterImpl. Each get() builds a new presenter through
 * provideInstance and injects it with a service from serviceProvider through
 * BasePresenterMembersInjector before returning it, so the factory keeps no instance of its own.
 */
package com.gallalia.cloudcampus.home;

import dagger.internal.Factory;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class NotificationPresenterImplFactory implements Factory<NotificationPresenterImpl> {
    private final Provider<ApiService> serviceProvider;

    public NotificationPresenterImplFactory(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public NotificationPresenterImpl get() {
        return provideInstance();
    }

    public NotificationPresenterImpl provideInstance() {
        NotificationPresenterImpl instance = new NotificationPresenterImpl();
        // The provider is queried once per presenter built, right after construction.
        BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
        return instance;
    }

    public static Factory<NotificationPresenterImpl> create(Provider<ApiService> serviceProvider) {
        return new NotificationPresenterImplFactory(serviceProvider);
    }

    /**
     * Creates a presenter without injecting its members.
     */
    public static NotificationPresenterImpl newInstance() {
        // This skips injectDataManager, so the presenter needs a members injector before its
        // loadNotices is called.
        return new NotificationPresenterImpl();
    }
}

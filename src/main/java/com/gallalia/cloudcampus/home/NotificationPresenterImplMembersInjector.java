/*
 * Injects an already constructed NotificationPresenterImpl by passing it and a service from
 * serviceProvider to BasePresenterMembersInjector.injectDataManager, for instances not created by
 * the factory.
 */
package com.gallalia.cloudcampus.home;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class NotificationPresenterImplMembersInjector implements MembersInjector<NotificationPresenterImpl> {
    private final Provider<ApiService> serviceProvider;

    public NotificationPresenterImplMembersInjector(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<NotificationPresenterImpl> create(Provider<ApiService> serviceProvider) {
        return new NotificationPresenterImplMembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(NotificationPresenterImpl instance) {
        // The provider is consulted on each call rather than once, so each injection may receive a
        // different service if the provider allows it.
        BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    }
}

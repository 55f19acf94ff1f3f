/*
 * Applies member injection to a HomeDataPresenterImpl that already exists, passing it and a
 * service from serviceProvider to BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.home;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class HomeDataPresenterImplMembersInjector implements MembersInjector<HomeDataPresenterImpl> {
    private final Provider<ApiService> serviceProvider;

    public HomeDataPresenterImplMembersInjector(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<HomeDataPresenterImpl> create(Provider<ApiService> serviceProvider) {
        return new HomeDataPresenterImplMembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(HomeDataPresenterImpl instance) {
        // A new provider lookup happens on every call, so repeated injection of one presenter asks
        // the provider again each time.
        BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    }
}

/*
 * Injects an existing AppModulePresenterImpl by passing it, along with a service obtained from
 * serviceProvider, to BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.home;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class AppModulePresenterImplMembersInjector implements MembersInjector<AppModulePresenterImpl> {
    private final Provider<ApiService> serviceProvider;

    public AppModulePresenterImplMembersInjector(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<AppModulePresenterImpl> create(Provider<ApiService> serviceProvider) {
        return new AppModulePresenterImplMembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(AppModulePresenterImpl instance) {
        // The service is looked up at call time, not stored, so each injection uses whatever the
        // provider supplies then.
        BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    }
}

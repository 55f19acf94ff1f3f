/*
 * Carries out member injection on an existing SceneryPresenterImpl, handing it and a service from
 * serviceProvider to BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.home;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class SceneryPresenterImplMembersInjector implements MembersInjector<SceneryPresenterImpl> {
    private final Provider<ApiService> serviceProvider;

    public SceneryPresenterImplMembersInjector(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<SceneryPresenterImpl> create(Provider<ApiService> serviceProvider) {
        return new SceneryPresenterImplMembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(SceneryPresenterImpl instance) {
        // The service comes from the provider at the time of each call, so this injector holds no
        // service between calls.
        BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    }
}

/*
 * Performs Dagger member injection on a CircleTypePresenter that already exists, such as one from
 * the factory's newInstance, by passing it and a service from serviceProvider to
 * BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.api;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class CircleInfoPresenterMembersInjector implements MembersInjector<CircleTypePresenter> {
    private final Provider<ApiService> serviceProvider;

    public CircleInfoPresenterMembersInjector(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<CircleTypePresenter> create(Provider<ApiService> serviceProvider) {
        return new CircleInfoPresenterMembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(CircleTypePresenter instance) {
        // The provider is asked again on every call, so injecting the same presenter twice repeats
        // the injection with a second lookup.
        BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    }
}

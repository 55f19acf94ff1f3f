package com.gallalia.cloudcampus.home;

import a.a.e;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

/**
 * Produces SceneryPresenterImpl with its data manager set, which its empty constructor never does.
 */
public final class SceneryPresenterImplFactory implements e {
    private final Provider<ApiService> serviceProvider;

    public SceneryPresenterImplFactory(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object b() {
        return provideInstance();
    }

    /**
     * Builds a new presenter on each call and asks the provider again each time.
     */
    public SceneryPresenterImpl provideInstance() {
        SceneryPresenterImpl instance = new SceneryPresenterImpl();
        BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
        return instance;
    }

    public static e<SceneryPresenterImpl> create(Provider<ApiService> serviceProvider) {
        return new SceneryPresenterImplFactory(serviceProvider);
    }

    /**
     * Creates a presenter without injecting its members.
     */
    public static SceneryPresenterImpl newInstance() {
        return new SceneryPresenterImpl();
    }
}

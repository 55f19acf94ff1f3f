/*
 * Injects the data manager into a SystemMessagePresenter that was already built, taking a value
 * from the ApiService provider on each injectMembers call.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @description SystemMessagePresenter 注入
 */
public final class SystemMessageInjectorFactory implements MembersInjector<SystemMessagePresenter> {
    /**
     * Held rather than resolved in the constructor, so the ApiService is looked up only when
     * injection happens.
     */
    private final Provider<ApiService> apiProvider;

    public SystemMessageInjectorFactory(Provider<ApiService> provider) {
        this.apiProvider = provider;
    }

    public static MembersInjector<SystemMessagePresenter> create(Provider<ApiService> provider) {
        return new SystemMessageInjectorFactory(provider);
    }

    @Override
    public void injectMembers(SystemMessagePresenter messagePresenter) {
        // loadSystemMessages calls dataManager directly, so this injection has to come first.
        BasePresenterMembersInjector.injectDataManager(messagePresenter, this.apiProvider.get());
    }
}

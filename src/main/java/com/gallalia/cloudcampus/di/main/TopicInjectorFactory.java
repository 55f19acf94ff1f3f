/*
 * Injects the data manager into a UserInfoEditPresenter, pulling one ApiService from the held
 * provider each time injectMembers runs.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @description UserInfoEditPresenter 注入
 */
public final class TopicInjectorFactory implements MembersInjector<UserInfoEditPresenter> {
    private final Provider<ApiService> apiProvider;

    public TopicInjectorFactory(Provider<ApiService> provider) {
        this.apiProvider = provider;
    }

    public static MembersInjector<UserInfoEditPresenter> create(Provider<ApiService> provider) {
        return new TopicInjectorFactory(provider);
    }

    @Override
    public void injectMembers(UserInfoEditPresenter presenter) {
        // Works on whichever UserInfoEditPresenter is passed in. The ApiService lookup happens
        // here, not when the injector is created.
        BasePresenterMembersInjector.injectDataManager(presenter, this.apiProvider.get());
    }
}

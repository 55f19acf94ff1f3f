/*
 * Gives an existing UserTopicPresenter its data manager by passing one ApiService from the held
 * provider to BasePresenterMembersInjector.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @description UserTopicPresenter inject
 */
public final class UserInjectorFactory implements MembersInjector<UserTopicPresenter> {
    private final Provider<ApiService> apiProvider;

    public UserInjectorFactory(Provider<ApiService> provider) {
        this.apiProvider = provider;
    }

    public static MembersInjector<UserTopicPresenter> create(Provider<ApiService> provider) {
        return new UserInjectorFactory(provider);
    }

    @Override
    public void injectMembers(UserTopicPresenter userTopicPresenter) {
        // Each of the three UserTopicPresenter load methods calls dataManager, so injection has to
        // come before any of them.
        BasePresenterMembersInjector.injectDataManager(userTopicPresenter, this.apiProvider.get());
    }
}

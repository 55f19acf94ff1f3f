/*
 * Creates UserTopicPresenter instances that are already wired. get calls createInstance, which
 * constructs the presenter and injects an ApiService from the provider; nothing is cached between
 * calls.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @description UserTopicPresenter 创建
 */
public final class UserPresenterFactory implements Factory<UserTopicPresenter> {
    private final Provider<ApiService> apiProvider;

    public UserPresenterFactory(Provider<ApiService> provider) {
        this.apiProvider = provider;
    }

    public UserTopicPresenter createInstance() {
        UserTopicPresenter presenter = new UserTopicPresenter();
        BasePresenterMembersInjector.injectDataManager(presenter, this.apiProvider.get());
        return presenter;
    }

    public static Factory<UserTopicPresenter> create(Provider<ApiService> provider) {
        return new UserPresenterFactory(provider);
    }

    /**
     * Skips injection, so UserInjectorFactory has to supply dataManager before loadUserTopics,
     * loadUserSummary or loadUser runs.
     */
    public static UserTopicPresenter newInstance() {
        return new UserTopicPresenter();
    }

    @Override
    public UserTopicPresenter get() {
        return createInstance();
    }
}

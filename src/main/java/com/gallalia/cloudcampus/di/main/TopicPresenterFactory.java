/*
 * Supplies TopicPresenter instances with their data manager set. get forwards to createInstance,
 * which constructs the presenter and injects an ApiService from the provider, producing a new
 * presenter on each call.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @description 个人话题（主题相册）界面 TopicPresenter 创建
 */
public final class TopicPresenterFactory implements Factory<TopicPresenter> {
    private final Provider<ApiService> apiProvider;

    public TopicPresenterFactory(Provider<ApiService> provider) {
        this.apiProvider = provider;
    }

    public TopicPresenter createInstance() {
        TopicPresenter presenter = new TopicPresenter();
        BasePresenterMembersInjector.injectDataManager(presenter, this.apiProvider.get());
        return presenter;
    }

    public static Factory<TopicPresenter> create(Provider<ApiService> provider) {
        return new TopicPresenterFactory(provider);
    }

    /**
     * Returns a presenter without dataManager; it has to be injected before loadTopics is called.
     */
    public static TopicPresenter newInstance() {
        return new TopicPresenter();
    }

    @Override
    public TopicPresenter get() {
        return createInstance();
    }
}

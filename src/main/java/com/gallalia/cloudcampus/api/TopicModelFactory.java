/*
 * Builds AdminFriendPresenter instances. get hands off to createPresenter, which creates one
 * through newTopicModel and then injects the data manager taken from the stored ApiService
 * provider, so every get produces a separate, injected presenter.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicModelFactory implements Factory<AdminFriendPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public TopicModelFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AdminFriendPresenter get() {
    return createPresenter();
  }

  public AdminFriendPresenter createPresenter() {
   // The data manager is set only after construction, by injectDataManager on the next line.
   AdminFriendPresenter instance = newTopicModel();
    BasePresenterMembersInjector.injectDataManager(instance, apiServiceProvider.get());
    return instance;
  }

  public static Factory<AdminFriendPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new TopicModelFactory(apiServiceProvider);
  }

  public static AdminFriendPresenter newTopicModel() {
    return new AdminFriendPresenter();
  }
}

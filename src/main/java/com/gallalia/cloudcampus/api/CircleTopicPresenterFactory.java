/*
 * Creates CircleTopicPresenter objects. get calls createPresenter, which instantiates through
 * newCircleTopicPresenter and then injects the data manager from the stored ApiService provider,
 * so each request for a presenter yields a new, injected one.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleTopicPresenterFactory implements Factory<CircleTopicPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public CircleTopicPresenterFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CircleTopicPresenter get() {
    return createPresenter();
  }

  public CircleTopicPresenter createPresenter() {
   // The order matters. The constructor sets nothing, and the data manager exists only after
   // injectDataManager.
   CircleTopicPresenter instance = newCircleTopicPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, apiServiceProvider.get());
    return instance;
  }

  public static Factory<CircleTopicPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new CircleTopicPresenterFactory(apiServiceProvider);
  }

  public static CircleTopicPresenter newCircleTopicPresenter() {
    return new CircleTopicPresenter();
  }
}

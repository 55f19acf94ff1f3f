package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates TopicListPresenter instances: get() constructs one and injects its dataManager from the
 * ApiService provider, while newInstance() returns a bare presenter.
 */
public final class TopicListPresenterFactory implements Factory<TopicListPresenter> {
  private final Provider<ApiService> serviceProvider;

  public TopicListPresenterFactory(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TopicListPresenter get() {
    TopicListPresenter instance = new TopicListPresenter();
    // Each get() call builds a new presenter and queries the provider again.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<TopicListPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new TopicListPresenterFactory(serviceProvider);
  }

  /** Proxies {@link TopicListPresenter#TopicListPresenter()}. */
  public static TopicListPresenter newInstance() {
    // No injection happens here; set dataManager before loadTopics is called.
    return new TopicListPresenter();
  }
}

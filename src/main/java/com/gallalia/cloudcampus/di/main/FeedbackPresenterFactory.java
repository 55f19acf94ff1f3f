/*
 * Produces FeedbackPresenter instances: get() constructs one and injects its dataManager from the
 * ApiService provider, and newInstance() constructs only.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final Provider<ApiService> serviceProvider;

  public FeedbackPresenterFactory(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FeedbackPresenter get() {
    FeedbackPresenter instance = new FeedbackPresenter();
    // A fresh presenter and a fresh provider lookup on each get() call, so no presenter is reused.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<FeedbackPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new FeedbackPresenterFactory(serviceProvider);
  }

  /** Proxies {@link FeedbackPresenter#FeedbackPresenter()}. */
  public static FeedbackPresenter newInstance() {
    // dataManager stays uninjected here, so submitFeedback must not run until it is set.
    return new FeedbackPresenter();
  }
}

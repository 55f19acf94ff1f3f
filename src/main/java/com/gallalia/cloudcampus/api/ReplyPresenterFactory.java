/*
 * Builds ReplyPresenter instances for Dagger. Each one gets an ApiService from the held provider
 * as its data manager, injected through BasePresenterMembersInjector.
 */
package com.gallalia.cloudcampus.api;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

public final class ReplyPresenterFactory implements Factory<ReplyPresenter> {
  private final Provider<ApiService> serviceProvider;

  public ReplyPresenterFactory(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReplyPresenter get() {
    // Every get call returns a new presenter, and the provider is queried again for each one.
    ReplyPresenter instance = new ReplyPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<ReplyPresenter> create(Provider<ApiService> serviceProvider) {
    return new ReplyPresenterFactory(serviceProvider);
  }

  /** Proxies {@link ReplyPresenter#ReplyPresenter()} . */
  public static ReplyPresenter newInstance() {
    // newInstance skips injectDataManager, so this path sets no data manager.
    return new ReplyPresenter();
  }
}

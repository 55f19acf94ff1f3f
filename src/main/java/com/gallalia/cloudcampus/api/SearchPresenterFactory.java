/*
 * Builds SearchPresenter instances for Dagger. Each one gets an ApiService from the held provider
 * as its data manager, injected through BasePresenterMembersInjector.
 */
package com.gallalia.cloudcampus.api;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final Provider<ApiService> serviceProvider;

  public SearchPresenterFactory(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SearchPresenter get() {
    // Each get call creates a separate presenter and asks the provider for an ApiService again.
    SearchPresenter instance = new SearchPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<SearchPresenter> create(Provider<ApiService> serviceProvider) {
    return new SearchPresenterFactory(serviceProvider);
  }

  /** Proxies {@link SearchPresenter#SearchPresenter()} . */
  public static SearchPresenter newInstance() {
    // newInstance never calls injectDataManager, so the presenter it returns has no data manager
    // from this path.
    return new SearchPresenter();
  }
}

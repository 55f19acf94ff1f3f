/*
 * Builds HistoryPresenter instances: get() constructs one and fills its dataManager from the
 * ApiService provider, and newInstance() constructs without injecting.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HistoryPresenterFactory implements Factory<HistoryPresenter> {
  private final Provider<ApiService> serviceProvider;

  public HistoryPresenterFactory(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HistoryPresenter get() {
    HistoryPresenter instance = new HistoryPresenter();
    // Every get() call yields a new presenter with its own provider lookup.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<HistoryPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new HistoryPresenterFactory(serviceProvider);
  }

  /** Proxies {@link HistoryPresenter#HistoryPresenter()}. */
  public static HistoryPresenter newInstance() {
    // The presenter returned here has no dataManager from this factory; inject it before
    // loadHistory.
    return new HistoryPresenter();
  }
}

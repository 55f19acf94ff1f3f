/*
 * Makes FocusListPresenter instances: get() constructs one and injects its dataManager from the
 * ApiService provider, while newInstance() only constructs.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FocusListPresenterFactory implements Factory<FocusListPresenter> {
  private final Provider<ApiService> serviceProvider;

  public FocusListPresenterFactory(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FocusListPresenter get() {
    FocusListPresenter instance = new FocusListPresenter();
    // Each get() builds a separate presenter and asks the provider again for its ApiService.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<FocusListPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new FocusListPresenterFactory(serviceProvider);
  }

  /** Proxies {@link FocusListPresenter#FocusListPresenter()}. */
  public static FocusListPresenter newInstance() {
    // Nothing is injected here; dataManager must be set before loadFocusList is called.
    return new FocusListPresenter();
  }
}

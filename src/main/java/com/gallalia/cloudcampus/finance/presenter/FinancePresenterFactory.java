/*
 * Builds FinancePresenter instances for Dagger. get() constructs a presenter and then passes the
 * ApiService from the provider to BasePresenterMembersInjector.injectDataManager, so the presenter
 * can send requests.
 */
package com.gallalia.cloudcampus.finance.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinancePresenterFactory implements Factory<FinancePresenter> {
  private final Provider<ApiService> serviceProvider;

  public FinancePresenterFactory(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FinancePresenter get() {  
    // The instance must exist before injectDataManager can be called on it; the provider is read
    // again on each get().
    FinancePresenter instance = new FinancePresenter();
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<FinancePresenter> create(Provider<ApiService> serviceProvider) {
    return new FinancePresenterFactory(serviceProvider);
  }

  /**
   * Skips the injectDataManager step, so the presenter needs
   * FinancePresenterMembersInjector.injectMembers before any load method runs.
   */
  public static FinancePresenter newPresenter() {
    return new FinancePresenter();
  }
}

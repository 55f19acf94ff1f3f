/*
 * Completes a FinancePresenter that was built elsewhere, such as by
 * FinancePresenterFactory.newPresenter(). injectMembers passes the provider's ApiService to
 * BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.finance.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancePresenterMembersInjector implements MembersInjector<FinancePresenter> {
  private final Provider<ApiService> serviceProvider;

  public FinancePresenterMembersInjector(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FinancePresenter> create(Provider<ApiService> serviceProvider) {
    return new FinancePresenterMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(FinancePresenter instance) {  
    // The provider is read on every call, so injecting the same presenter twice calls
    // injectDataManager again with whatever the provider returns then.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

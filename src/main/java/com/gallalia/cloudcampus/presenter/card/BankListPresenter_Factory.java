/*
 * Builds BankListPresenter instances for injection: get constructs a presenter and passes a fresh
 * provider.get() ApiService to BasePresenterMembersInjector.injectDataManager before returning it,
 * and create wraps a provider in a new factory.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankListPresenter_Factory implements Factory<BankListPresenter> {
  private final Provider<ApiService> provider;

  public BankListPresenter_Factory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public BankListPresenter get() {
    BankListPresenter instance = new BankListPresenter();
    // provider.get() is called on every get, so each presenter receives whatever the provider
    // returns at that moment.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<BankListPresenter> create(Provider<ApiService> provider) {
    return new BankListPresenter_Factory(provider);
  }
  
  /** Proxies {@link BankListPresenter#BankListPresenter()}. */
  public static BankListPresenter newInstance() {
    // Unlike get, this skips injectDataManager, so the caller must inject members separately
    // before using the presenter's requests.
    return new BankListPresenter();
  }
}

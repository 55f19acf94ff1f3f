/*
 * Supplies OrderPresenter instances for injection. get constructs a presenter and passes a fresh
 * provider.get() ApiService to BasePresenterMembersInjector.injectDataManager before returning it.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory
    implements Factory<OrderPresenter> {
  private final Provider<ApiService> provider;

  public OrderPresenter_Factory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public OrderPresenter get() {
    OrderPresenter instance = new OrderPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<OrderPresenter> create(Provider<ApiService> provider) {
    return new OrderPresenter_Factory(provider);
  }
  
  /** Proxies {@link OrderPresenter#OrderPresenter()}. */
  public static OrderPresenter newInstance() {
    // Unlike get, this leaves out injectDataManager, so member injection has to follow before
    // loadOrders is called.
    return new OrderPresenter();
  }
}

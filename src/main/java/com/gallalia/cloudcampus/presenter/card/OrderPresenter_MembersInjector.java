/*
 * Injects an ApiService into an existing OrderPresenter. injectMembers calls provider.get() and
 * hands the value and the instance to BasePresenterMembersInjector.injectDataManager, just as
 * OrderPresenter_Factory.get does.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPresenter_MembersInjector
    implements MembersInjector<OrderPresenter> {
  private final Provider<ApiService> provider;

  public OrderPresenter_MembersInjector(Provider<ApiService> provider) {
    this.provider = provider;
  }

  public static MembersInjector<OrderPresenter> create(
      Provider<ApiService> provider) {
    return new OrderPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(OrderPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

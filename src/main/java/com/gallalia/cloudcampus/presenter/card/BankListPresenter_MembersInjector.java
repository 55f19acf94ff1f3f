/*
 * Injects an ApiService into a BankListPresenter that already exists: injectMembers takes
 * provider.get() and passes it, with the instance, to
 * BasePresenterMembersInjector.injectDataManager. This is the same step that
 * BankListPresenter_Factory.get performs right after construction.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankListPresenter_MembersInjector
    implements MembersInjector<BankListPresenter> {
  private final Provider<ApiService> provider;

  public BankListPresenter_MembersInjector(Provider<ApiService> provider) {
    this.provider = provider;
  }

  public static MembersInjector<BankListPresenter> create(
      Provider<ApiService> provider) {
    return new BankListPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(BankListPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

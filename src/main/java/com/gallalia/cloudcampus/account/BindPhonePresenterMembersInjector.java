/*
 * Fills in dataManager on a BindPhonePresenter that already exists, using the same
 * BasePresenterMembersInjector step as the factory's get(). This makes a presenter from
 * newInstance usable.
 */
package com.gallalia.cloudcampus.account;

import javax.inject.Provider;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

public final class BindPhonePresenterMembersInjector implements MembersInjector<BindPhonePresenter> {
  private final Provider<ApiService> provider;

  public BindPhonePresenterMembersInjector(Provider<ApiService> provider) {

    this.provider = provider;
  }

  public static MembersInjector<BindPhonePresenter> create(Provider<ApiService> provider) {

    return new BindPhonePresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(BindPhonePresenter instance) {

    // Each call takes a fresh value from the provider; whether that is a shared instance depends
    // on the provider.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

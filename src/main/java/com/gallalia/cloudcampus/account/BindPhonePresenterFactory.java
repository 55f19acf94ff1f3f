/*
 * Builds a ready BindPhonePresenter for Dagger. get() calls the no-argument constructor and then
 * injects the ApiService from the provider as dataManager, asking the provider once per presenter.
 */
package com.gallalia.cloudcampus.account;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BindPhonePresenterFactory implements Factory<BindPhonePresenter> {
  private final Provider<ApiService> provider;

  public BindPhonePresenterFactory(Provider<ApiService> provider) {

    this.provider = provider;
  }

  @Override
  public BindPhonePresenter get() {
    BindPhonePresenter instance = new BindPhonePresenter();
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<BindPhonePresenter> create(Provider<ApiService> provider) {

    return new BindPhonePresenterFactory(provider);
  }

  /**
   * This skips injection, so the result has not had injectDataManager applied; run a
   * MembersInjector on it before calling any request method.
   */
  public static BindPhonePresenter newInstance() {
    return new BindPhonePresenter();
  }
}

/*
 * Builds LoginPresenter instances for Dagger. get() constructs each presenter and then injects the
 * ApiService from the provider as dataManager, so the result is ready to call login.
 */
package com.gallalia.cloudcampus.account;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<ApiService> provider;

  public LoginPresenterFactory(Provider<ApiService> provider) {

    this.provider = provider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = new LoginPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<LoginPresenter> create(Provider<ApiService> provider) {

    return new LoginPresenterFactory(provider);
  }

  /**
   * This path performs no injection; the presenter needs injectDataManager before login is called.
   */
  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}

/*
 * Sets dataManager on a LoginPresenter that was built elsewhere, through the same
 * BasePresenterMembersInjector step the factory uses after construction.
 */
package com.gallalia.cloudcampus.account;

import javax.inject.Provider;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<ApiService> provider;

  public LoginPresenterMembersInjector(Provider<ApiService> provider) {

    this.provider = provider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<ApiService> provider) {

    return new LoginPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {

    // The provider is queried on each call, so every injection asks for a value again.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

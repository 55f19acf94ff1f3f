/*
 * Injects dataManager into an already constructed RegisterPresenter by delegating to
 * BasePresenterMembersInjector with the provider's current value.
 */
package com.gallalia.cloudcampus.account;

import javax.inject.Provider;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

public final class RegisterPresenterMembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<ApiService> provider;

  public RegisterPresenterMembersInjector(Provider<ApiService> provider) {

    this.provider = provider;
  }

  public static MembersInjector<RegisterPresenter> create(Provider<ApiService> provider) {

    return new RegisterPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {

    // This is the same step the factory's get() runs right after construction.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

/*
 * Injects dataManager into an existing ForgetPasswordPresenter by delegating to
 * BasePresenterMembersInjector with a value from the provider. It is the path for presenters built
 * without the factory.
 */
package com.gallalia.cloudcampus.account;

import javax.inject.Provider;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

public final class ForgetPasswordPresenterMembersInjector implements MembersInjector<ForgetPasswordPresenter> {
  private final Provider<ApiService> provider;

  public ForgetPasswordPresenterMembersInjector(Provider<ApiService> provider) {

    this.provider = provider;
  }

  public static MembersInjector<ForgetPasswordPresenter> create(Provider<ApiService> provider) {

    return new ForgetPasswordPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(ForgetPasswordPresenter instance) {

    // The provider is asked again on every injection, so injecting twice sets dataManager twice.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

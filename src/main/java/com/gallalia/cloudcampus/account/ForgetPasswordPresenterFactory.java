/*
 * Supplies ForgetPasswordPresenter instances to Dagger: each get() builds a new presenter and
 * injects one ApiService taken from the provider as its dataManager. The static create wraps a
 * provider in a new factory.
 */
package com.gallalia.cloudcampus.account;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ForgetPasswordPresenterFactory implements Factory<ForgetPasswordPresenter> {
  private final Provider<ApiService> provider;

  public ForgetPasswordPresenterFactory(Provider<ApiService> provider) {

    this.provider = provider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    ForgetPasswordPresenter instance = new ForgetPasswordPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<ForgetPasswordPresenter> create(Provider<ApiService> provider) {

    return new ForgetPasswordPresenterFactory(provider);
  }

  /**
   * This returns an uninjected presenter; dataManager still has to be set by a MembersInjector
   * before the presenter sends any request.
   */
  public static ForgetPasswordPresenter newInstance() {
    return new ForgetPasswordPresenter();
  }
}

/*
 * Provides RegisterPresenter instances to Dagger by constructing each one and injecting the
 * provider's ApiService as dataManager before returning it. The static create wraps a provider in
 * a new factory.
 */
package com.gallalia.cloudcampus.account;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final Provider<ApiService> provider;

  public RegisterPresenterFactory(Provider<ApiService> provider) {

    this.provider = provider;
  }

  @Override
  public RegisterPresenter get() {
    RegisterPresenter instance = new RegisterPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<RegisterPresenter> create(Provider<ApiService> provider) {

    return new RegisterPresenterFactory(provider);
  }

  /**
   * The presenter from here has no injected dataManager yet and must be injected before register
   * is called.
   */
  public static RegisterPresenter newInstance() {
    return new RegisterPresenter();
  }
}

/*
 * Creates ChangePasswordPresenter instances: get() builds a new one and injects its dataManager
 * from the ApiService provider, and newInstance() builds one with nothing injected.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  private final Provider<ApiService> serviceProvider;

  public ChangePasswordPresenterFactory(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    ChangePasswordPresenter instance = new ChangePasswordPresenter();
    // Injection happens right after construction, so a presenter from get() is ready for
    // changePassword.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<ChangePasswordPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new ChangePasswordPresenterFactory(serviceProvider);
  }

  /** Proxies {@link ChangePasswordPresenter#ChangePasswordPresenter()}. */
  public static ChangePasswordPresenter newInstance() {
    // The result has no dataManager from this factory; inject it before changePassword is called.
    return new ChangePasswordPresenter();
  }
}

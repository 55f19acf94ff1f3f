/*
 * Builds UserInfoEditPresenter instances: get() constructs one and injects its dataManager from
 * the ApiService provider, and newInstance() constructs without injection.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserInfoEditPresenterFactory implements Factory<UserInfoEditPresenter> {
  private final Provider<ApiService> serviceProvider;

  public UserInfoEditPresenterFactory(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserInfoEditPresenter get() {
    UserInfoEditPresenter instance = new UserInfoEditPresenter();
    // dataManager is set before the presenter is returned, so both uploads and both loads can run
    // on it at once.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<UserInfoEditPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new UserInfoEditPresenterFactory(serviceProvider);
  }

  /** Proxies {@link UserInfoEditPresenter#UserInfoEditPresenter()}. */
  public static UserInfoEditPresenter newInstance() {
    // The presenter from newInstance() has no dataManager from this factory; inject one before any
    // request method runs.
    return new UserInfoEditPresenter();
  }
}

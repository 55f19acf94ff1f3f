package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Makes UserInfoPresenter instances: get() constructs one and injects its dataManager from the
 * ApiService provider, and newInstance() constructs only.
 */
public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final Provider<ApiService> serviceProvider;

  public UserInfoPresenterFactory(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserInfoPresenter get() {
    UserInfoPresenter instance = new UserInfoPresenter();
    // Each get() builds a new presenter with its own provider lookup.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<UserInfoPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new UserInfoPresenterFactory(serviceProvider);
  }

  /** Proxies {@link UserInfoPresenter#UserInfoPresenter()}. */
  public static UserInfoPresenter newInstance() {
    // No dataManager is injected here; set it before any request method runs.
    return new UserInfoPresenter();
  }
}

/*
 * Sets the dataManager of an existing UserInfoEditPresenter by passing an ApiService from the
 * provider to BasePresenterMembersInjector.injectDataManager; no presenter is built.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserInfoEditMembersInjector implements MembersInjector<UserInfoEditPresenter> {
  private final Provider<ApiService> serviceProvider;

  public UserInfoEditMembersInjector(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<UserInfoEditPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new UserInfoEditMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(UserInfoEditPresenter instance) {
    // All four request methods of UserInfoEditPresenter use dataManager, so this must run before
    // any of them.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

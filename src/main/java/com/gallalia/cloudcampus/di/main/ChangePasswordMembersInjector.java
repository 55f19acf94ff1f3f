/*
 * Injects the dataManager of an existing ChangePasswordPresenter, passing an ApiService from the
 * provider to BasePresenterMembersInjector.injectDataManager; no presenter is created here.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChangePasswordMembersInjector implements MembersInjector<ChangePasswordPresenter> {
  private final Provider<ApiService> serviceProvider;

  public ChangePasswordMembersInjector(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ChangePasswordPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new ChangePasswordMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    // Needed before changePassword is called, since that method uses dataManager without a null
    // check.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

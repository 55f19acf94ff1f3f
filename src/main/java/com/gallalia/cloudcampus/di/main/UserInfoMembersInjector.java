/*
 * Gives an existing UserInfoPresenter its dataManager, passing the provider's ApiService to
 * BasePresenterMembersInjector.injectDataManager; it never constructs the presenter.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserInfoMembersInjector implements MembersInjector<UserInfoPresenter> {
  private final Provider<ApiService> serviceProvider;

  public UserInfoMembersInjector(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<UserInfoPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new UserInfoMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(UserInfoPresenter instance) {
    // loadUserInfo, uploadAvatar and updateUserInfo all call dataManager, so this must come first.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

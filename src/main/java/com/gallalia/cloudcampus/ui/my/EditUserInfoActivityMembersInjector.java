/*
 * Dagger members injector for EditUserInfoActivity: the stored UserInfoPresenter provider is
 * queried once per injectMembers call, and the resulting presenter goes to the base activity
 * injector's injectPresenter.
 */
package com.gallalia.cloudcampus.ui.my;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.di.main.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserInfoActivityMembersInjector implements
    MembersInjector<EditUserInfoActivity> {
  private final Provider<UserInfoPresenter> provider;

  public EditUserInfoActivityMembersInjector(Provider<UserInfoPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<EditUserInfoActivity> create(
      Provider<UserInfoPresenter> provider) {
    return new EditUserInfoActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(EditUserInfoActivity instance) {
    // Each call asks the provider again; whether the same presenter is reused depends on its
    // Dagger scope.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Dagger members injector for ChangePwdActivity: create wraps a ChangePasswordPresenter provider,
 * and injectMembers obtains one presenter per call and passes it to the base activity injector's
 * injectPresenter.
 */
package com.gallalia.cloudcampus.ui.my;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.di.main.ChangePasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdActivityMembersInjector implements MembersInjector<ChangePwdActivity> {
  private final Provider<ChangePasswordPresenter> provider;

  public ChangePwdActivityMembersInjector(Provider<ChangePasswordPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ChangePwdActivity> create(
      Provider<ChangePasswordPresenter> provider) {
    return new ChangePwdActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {
    // The provider is asked at injection time, not at construction, so the presenter is built only
    // when an activity is injected.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

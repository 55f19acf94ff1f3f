/*
 * Dagger members injector for MyInfoFragment: a UserInfoEditPresenter provider is stored, and each
 * injectMembers call takes a presenter from it and passes it to the base fragment injector's
 * injectPresenter.
 */
package com.gallalia.cloudcampus.ui.my;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.di.main.UserInfoEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoFragmentMembersInjector implements MembersInjector<MyInfoFragment> {
  private final Provider<UserInfoEditPresenter> provider;

  public MyInfoFragmentMembersInjector(Provider<UserInfoEditPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<MyInfoFragment> create(Provider<UserInfoEditPresenter> provider) {
    return new MyInfoFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(MyInfoFragment instance) {
    // The provider is consulted per call, so repeated injection may yield different instances
    // unless the binding is scoped.
    BaseMvpFragmentMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Dagger members injector for OtherUserInfoActivity: create stores a UserTopicPresenter provider,
 * and injectMembers gets one presenter from it per call and gives it to the base activity
 * injector's injectPresenter.
 */
package com.gallalia.cloudcampus.ui.my;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.di.main.UserTopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherUserInfoActivityMembersInjector implements
    MembersInjector<OtherUserInfoActivity> {
  private final Provider<UserTopicPresenter> provider;

  public OtherUserInfoActivityMembersInjector(Provider<UserTopicPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<OtherUserInfoActivity> create(
      Provider<UserTopicPresenter> provider) {
    return new OtherUserInfoActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(OtherUserInfoActivity instance) {
    // The provider is read at injection time; its binding scope decides whether the instance is
    // shared.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Dagger members injector for AdminFriendFragment, supplying an AdminFriendPresenter through the
 * shared fragment injection helper.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.api.AdminFriendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminFriendFragmentInjector implements MembersInjector<AdminFriendFragment> {
  private final Provider<AdminFriendPresenter> provider;

  public AdminFriendFragmentInjector(Provider<AdminFriendPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<AdminFriendFragment> create(
      Provider<AdminFriendPresenter> provider) {
    return new AdminFriendFragmentInjector(provider);
  }

  @Override
  public void injectMembers(AdminFriendFragment instance) {
    // The provider is queried only here, once per injectMembers call; create and the constructor
    // just store it, so nothing is fetched until injection runs.
    BaseMvpFragmentMembersInjector.injectPresenter(instance, provider.get());
  }
}

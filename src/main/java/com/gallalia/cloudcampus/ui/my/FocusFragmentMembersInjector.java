/*
 * Dagger members injector for FocusFragment: a FocusListPresenter provider is held, and every
 * injectMembers call pulls one presenter from it and passes it to the base fragment injector.
 */
package com.gallalia.cloudcampus.ui.my;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.di.main.FocusListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FocusFragmentMembersInjector implements MembersInjector<FocusFragment> {
  private final Provider<FocusListPresenter> provider;

  public FocusFragmentMembersInjector(Provider<FocusListPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<FocusFragment> create(Provider<FocusListPresenter> provider) {
    return new FocusFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(FocusFragment instance) {
    // The provider is read only here, at injection time.
    BaseMvpFragmentMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Dagger members injector for HomeFragment: it keeps a provider of HomeDataPresenterImpl. When
 * asked to inject a fragment, it pulls a presenter from that provider and passes it to the shared
 * BaseMvpFragment helper, which sets the fragment's presenter.
 */
package com.gallalia.cloudcampus.ui.home;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.home.HomeDataPresenterImpl;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeDataPresenterImpl> presenterProvider;

  public HomeFragment_MembersInjector(Provider<HomeDataPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeDataPresenterImpl> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The provider is asked again on every call, so each injected fragment gets whatever that
    // provider's scope yields.
    BaseMvpFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}

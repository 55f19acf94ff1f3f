/*
 * Dagger members injector that supplies a CCTAdministrationFragment with a CircleContentPresenter
 * taken from the stored provider.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.api.CircleContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CCTAdministrationFragmentInjector implements MembersInjector<CCTAdministrationFragment> {
  private final Provider<CircleContentPresenter> provider;

  public CCTAdministrationFragmentInjector(Provider<CircleContentPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<CCTAdministrationFragment> create(
      Provider<CircleContentPresenter> provider) {
    return new CCTAdministrationFragmentInjector(provider);
  }

  @Override
  public void injectMembers(CCTAdministrationFragment instance) {
    // The presenter is requested from the provider at injection time, not in create, and passed
    // with the fragment to the shared fragment injection helper.
    BaseMvpFragmentMembersInjector.injectPresenter(instance, provider.get());
  }
}

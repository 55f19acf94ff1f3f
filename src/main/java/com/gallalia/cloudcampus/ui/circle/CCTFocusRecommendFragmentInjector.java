/*
 * Dagger members injector that supplies a CCTFocusRecommendFragment with a ContentCirclePresenter
 * from its provider.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.api.ContentCirclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CCTFocusRecommendFragmentInjector implements MembersInjector<CCTFocusRecommendFragment> {
  private final Provider<ContentCirclePresenter> provider;

  public CCTFocusRecommendFragmentInjector(Provider<ContentCirclePresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<CCTFocusRecommendFragment> create(
      Provider<ContentCirclePresenter> provider) {
    return new CCTFocusRecommendFragmentInjector(provider);
  }

  @Override
  public void injectMembers(CCTFocusRecommendFragment instance) {
    // Every injectMembers call requests a presenter from the provider and gives it, with the
    // fragment, to the shared fragment injection helper; create merely wraps the provider.
    BaseMvpFragmentMembersInjector.injectPresenter(instance, provider.get());
  }
}

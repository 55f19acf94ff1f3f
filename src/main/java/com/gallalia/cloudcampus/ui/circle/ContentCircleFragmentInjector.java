/*
 * Dagger members injector that gives a ContentCircleFragment the CircleListPresenter produced by
 * its stored provider.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.api.CircleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentCircleFragmentInjector implements MembersInjector<ContentCircleFragment> {
  private final Provider<CircleListPresenter> provider;

  public ContentCircleFragmentInjector(Provider<CircleListPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<ContentCircleFragment> create(
      Provider<CircleListPresenter> provider) {
    return new ContentCircleFragmentInjector(provider);
  }

  @Override
  public void injectMembers(ContentCircleFragment instance) {
    // Fetches from the provider on every call and hands the presenter, with the fragment, to the
    // shared fragment injection helper; create only wraps the provider.
    BaseMvpFragmentMembersInjector.injectPresenter(instance, provider.get());
  }
}

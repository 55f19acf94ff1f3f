/*
 * Dagger members injector that supplies a GoodSelectedFragment with the TopicPresenter taken from
 * its provider.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.api.TopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodSelectedFragmentInjector implements MembersInjector<GoodSelectedFragment> {
  private final Provider<TopicPresenter> provider;

  public GoodSelectedFragmentInjector(Provider<TopicPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<GoodSelectedFragment> create(
      Provider<TopicPresenter> provider) {
    return new GoodSelectedFragmentInjector(provider);
  }

  @Override
  public void injectMembers(GoodSelectedFragment instance) {
    // Requests a presenter from the provider on each injection and passes it, together with the
    // fragment, to the shared fragment injection helper.
    BaseMvpFragmentMembersInjector.injectPresenter(instance, provider.get());
  }
}

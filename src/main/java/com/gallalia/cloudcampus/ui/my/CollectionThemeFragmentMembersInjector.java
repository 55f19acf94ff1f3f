/*
 * Dagger members injector for CollectionThemeFragment: it keeps a TopicListPresenter provider and,
 * for each injectMembers call, takes a presenter from it and gives it to the base fragment
 * injector's injectPresenter.
 */
package com.gallalia.cloudcampus.ui.my;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.di.main.TopicListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionThemeFragmentMembersInjector implements
    MembersInjector<CollectionThemeFragment> {
  private final Provider<TopicListPresenter> provider;

  public CollectionThemeFragmentMembersInjector(Provider<TopicListPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CollectionThemeFragment> create(
      Provider<TopicListPresenter> provider) {
    return new CollectionThemeFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(CollectionThemeFragment instance) {
    // The provider lookup happens here, lazily, rather than in the constructor.
    BaseMvpFragmentMembersInjector.injectPresenter(instance, provider.get());
  }
}

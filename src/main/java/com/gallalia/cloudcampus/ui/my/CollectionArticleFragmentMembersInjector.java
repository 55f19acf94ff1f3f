/*
 * Dagger members injector for CollectionArticleFragment, the fragment counterpart of the activity
 * injectors: it stores an ArticleListPresenter provider and, per injectMembers call, gets a
 * presenter and passes it to the base fragment injector's injectPresenter.
 */
package com.gallalia.cloudcampus.ui.my;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.di.main.ArticleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionArticleFragmentMembersInjector implements
    MembersInjector<CollectionArticleFragment> {
  private final Provider<ArticleListPresenter> provider;

  public CollectionArticleFragmentMembersInjector(Provider<ArticleListPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CollectionArticleFragment> create(
      Provider<ArticleListPresenter> provider) {
    return new CollectionArticleFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(CollectionArticleFragment instance) {
    // One get() per call, so injecting the same fragment twice asks the provider twice.
    BaseMvpFragmentMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Builds ArticleSearchPresenter instances for Dagger. get() constructs a presenter, then passes
 * the ApiService from the provider to BasePresenterMembersInjector.injectDataManager so the search
 * request has a dataManager to go through.
 */
package com.gallalia.cloudcampus.news.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleSearchPresenterFactory implements Factory<ArticleSearchPresenter> {
  private final Provider<ApiService> serviceProvider;

  public ArticleSearchPresenterFactory(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ArticleSearchPresenter get() {  
    // Construction must precede injectDataManager, which operates on the instance. The provider is
    // read anew on every get().
    ArticleSearchPresenter instance = new ArticleSearchPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<ArticleSearchPresenter> create(Provider<ApiService> serviceProvider) {
    return new ArticleSearchPresenterFactory(serviceProvider);
  }

  /**
   * Returns a presenter without the injectDataManager step. It needs
   * ArticleSearchPresenterMembersInjector.injectMembers before loadArticleList is called.
   */
  public static ArticleSearchPresenter newPresenter() {
    return new ArticleSearchPresenter();
  }
}

/*
 * Builds ArticleListPresenter instances for Dagger. get() constructs a presenter and then passes
 * the ApiService from the provider to BasePresenterMembersInjector.injectDataManager, so
 * loadArticles can use dataManager.
 */
package com.gallalia.cloudcampus.news.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleListPresenterFactory implements Factory<ArticleListPresenter> {
  private final Provider<ApiService> serviceProvider;

  public ArticleListPresenterFactory(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ArticleListPresenter get() {  
    // The order is required: injectDataManager needs the instance to exist. The provider is read
    // again on each get().
    ArticleListPresenter instance = new ArticleListPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<ArticleListPresenter> create(Provider<ApiService> serviceProvider) {
    return new ArticleListPresenterFactory(serviceProvider);
  }

  /**
   * Returns a presenter without the injectDataManager step.
   * ArticleListPresenterMembersInjector.injectMembers must run before loadArticles is called.
   */
  public static ArticleListPresenter newPresenter() {
    return new ArticleListPresenter();
  }
}

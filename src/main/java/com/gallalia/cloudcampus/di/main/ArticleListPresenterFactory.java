/*
 * Builds ArticleListPresenter instances: get() constructs one and fills its dataManager from the
 * ApiService provider, while newInstance() only constructs.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ArticleListPresenterFactory implements Factory<ArticleListPresenter> {
  private final Provider<ApiService> serviceProvider;

  public ArticleListPresenterFactory(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ArticleListPresenter get() {
    ArticleListPresenter instance = new ArticleListPresenter();
    // Each get() call makes a new presenter, so presenters never share state through this factory.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<ArticleListPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new ArticleListPresenterFactory(serviceProvider);
  }

  /** Proxies {@link ArticleListPresenter#ArticleListPresenter()}. */
  public static ArticleListPresenter newInstance() {
    // No dataManager is set here; the caller must inject one before loadArticles runs.
    return new ArticleListPresenter();
  }
}

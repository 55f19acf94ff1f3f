/*
 * Builds ArticleDetailPresenter instances for Dagger. get() constructs a presenter, then passes
 * the ApiService from the provider to BasePresenterMembersInjector.injectDataManager before
 * returning it.
 */
package com.gallalia.cloudcampus.news.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailPresenterFactory implements Factory<ArticleDetailPresenter> {
  private final Provider<ApiService> serviceProvider;

  public ArticleDetailPresenterFactory(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ArticleDetailPresenter get() {  
    // Construction must come first because injectDataManager works on an existing instance; the
    // provider is read anew on each get().
    ArticleDetailPresenter instance = new ArticleDetailPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<ArticleDetailPresenter> create(Provider<ApiService> serviceProvider) {
    return new ArticleDetailPresenterFactory(serviceProvider);
  }

  /**
   * Returns a presenter without the injectDataManager step. It needs
   * ArticleDetailPresenterMembersInjector.injectMembers before any of its request methods runs.
   */
  public static ArticleDetailPresenter newPresenter() {
    return new ArticleDetailPresenter();
  }
}

/*
 * Fills the dataManager of an existing ArticleListPresenter from the ApiService provider through
 * BasePresenterMembersInjector.injectDataManager, for presenters constructed outside
 * ArticleListPresenterFactory.get().
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ArticleListMembersInjector implements MembersInjector<ArticleListPresenter> {
  private final Provider<ApiService> serviceProvider;

  public ArticleListMembersInjector(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ArticleListPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new ArticleListMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ArticleListPresenter instance) {
    // Must run before loadArticles, which calls dataManager directly; the provider is queried once
    // per injection.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

/*
 * Supplies the injected members of an ArticleSearchPresenter built elsewhere, such as by
 * ArticleSearchPresenterFactory.newPresenter(). injectMembers passes the provider's ApiService to
 * BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.news.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleSearchPresenterMembersInjector implements MembersInjector<ArticleSearchPresenter> {
  private final Provider<ApiService> serviceProvider;

  public ArticleSearchPresenterMembersInjector(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ArticleSearchPresenter> create(Provider<ApiService> serviceProvider) {
    return new ArticleSearchPresenterMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ArticleSearchPresenter instance) {  
    // The provider is read on each call, so a repeated injection calls injectDataManager again
    // with whatever the provider returns then.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

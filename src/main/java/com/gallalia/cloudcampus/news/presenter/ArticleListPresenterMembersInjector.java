/*
 * Supplies the injected members of an ArticleListPresenter created elsewhere, such as by
 * ArticleListPresenterFactory.newPresenter(). injectMembers passes the provider's ApiService to
 * BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.news.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleListPresenterMembersInjector implements MembersInjector<ArticleListPresenter> {
  private final Provider<ApiService> serviceProvider;

  public ArticleListPresenterMembersInjector(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ArticleListPresenter> create(Provider<ApiService> serviceProvider) {
    return new ArticleListPresenterMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ArticleListPresenter instance) {  
    // The provider is read on every call, so repeating the injection calls injectDataManager again
    // with the provider's current value.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

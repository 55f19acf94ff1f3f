/*
 * Supplies the injected members of an ArticleDetailPresenter that was constructed elsewhere, for
 * example by ArticleDetailPresenterFactory.newPresenter(). injectMembers passes the provider's
 * ApiService to BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.news.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailPresenterMembersInjector implements MembersInjector<ArticleDetailPresenter> {
  private final Provider<ApiService> serviceProvider;

  public ArticleDetailPresenterMembersInjector(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ArticleDetailPresenter> create(Provider<ApiService> serviceProvider) {
    return new ArticleDetailPresenterMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ArticleDetailPresenter instance) {  
    // The provider is read on each call, so a second injection calls injectDataManager again with
    // the provider's current value.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

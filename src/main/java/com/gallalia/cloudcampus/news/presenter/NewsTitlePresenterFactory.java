/*
 * Builds NewsTitlePresenter instances for Dagger. get() constructs a presenter, then passes the
 * ApiService from the provider to BasePresenterMembersInjector.injectDataManager before returning
 * it.
 */
package com.gallalia.cloudcampus.news.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsTitlePresenterFactory implements Factory<NewsTitlePresenter> {
  private final Provider<ApiService> serviceProvider;

  public NewsTitlePresenterFactory(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NewsTitlePresenter get() {  
    // injectDataManager needs an existing instance, so construction comes first; the provider is
    // read anew on each get().
    NewsTitlePresenter instance = new NewsTitlePresenter();
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<NewsTitlePresenter> create(Provider<ApiService> serviceProvider) {
    return new NewsTitlePresenterFactory(serviceProvider);
  }

  /**
   * Returns a presenter without the injectDataManager step. It needs
   * NewsTitlePresenterMembersInjector.injectMembers before loadNewsTitles is called.
   */
  public static NewsTitlePresenter newPresenter() {
    return new NewsTitlePresenter();
  }
}

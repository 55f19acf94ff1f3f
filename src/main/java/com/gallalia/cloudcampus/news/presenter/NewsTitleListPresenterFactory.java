/*
 * Builds NewsTitleListPresenter instances for Dagger. get() constructs a presenter and then passes
 * the ApiService from the provider to BasePresenterMembersInjector.injectDataManager, so
 * loadNewsList has a dataManager to call.
 */
package com.gallalia.cloudcampus.news.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsTitleListPresenterFactory implements Factory<NewsTitleListPresenter> {
  private final Provider<ApiService> serviceProvider;

  public NewsTitleListPresenterFactory(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NewsTitleListPresenter get() {  
    // Construction must come first because injectDataManager works on an existing instance; the
    // provider is read again on every get().
    NewsTitleListPresenter instance = new NewsTitleListPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<NewsTitleListPresenter> create(Provider<ApiService> serviceProvider) {
    return new NewsTitleListPresenterFactory(serviceProvider);
  }

  /**
   * Returns a presenter without the injectDataManager step.
   * NewsTitleListPresenterMembersInjector.injectMembers must run before loadNewsList.
   */
  public static NewsTitleListPresenter newPresenter() {
    return new NewsTitleListPresenter();
  }
}

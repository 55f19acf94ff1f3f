/*
 * Supplies the injected members of a NewsTitlePresenter constructed elsewhere, such as by
 * NewsTitlePresenterFactory.newPresenter(). injectMembers passes the provider's ApiService to
 * BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.news.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsTitlePresenterMembersInjector implements MembersInjector<NewsTitlePresenter> {
  private final Provider<ApiService> serviceProvider;

  public NewsTitlePresenterMembersInjector(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<NewsTitlePresenter> create(Provider<ApiService> serviceProvider) {
    return new NewsTitlePresenterMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(NewsTitlePresenter instance) {  
    // The provider is read on each call, so repeating the injection calls injectDataManager again
    // with the provider's current value.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

/*
 * Supplies the injected members of a NewsTitleListPresenter created elsewhere, for example by
 * NewsTitleListPresenterFactory.newPresenter(). injectMembers passes the provider's ApiService to
 * BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.news.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsTitleListPresenterMembersInjector implements MembersInjector<NewsTitleListPresenter> {
  private final Provider<ApiService> serviceProvider;

  public NewsTitleListPresenterMembersInjector(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<NewsTitleListPresenter> create(Provider<ApiService> serviceProvider) {
    return new NewsTitleListPresenterMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(NewsTitleListPresenter instance) {  
    // The provider is read on every call, so injecting twice calls injectDataManager again with
    // the provider's current value.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

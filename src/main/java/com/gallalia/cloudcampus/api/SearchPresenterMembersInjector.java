/*
 * Injects the data manager into an existing SearchPresenter. It takes an ApiService from the held
 * provider and delegates to BasePresenterMembersInjector.
 */
package com.gallalia.cloudcampus.api;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

public final class SearchPresenterMembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<ApiService> serviceProvider;

  public SearchPresenterMembersInjector(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SearchPresenter> create(Provider<ApiService> serviceProvider) {
    return new SearchPresenterMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // The provider is queried on every injectMembers call rather than once at construction.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

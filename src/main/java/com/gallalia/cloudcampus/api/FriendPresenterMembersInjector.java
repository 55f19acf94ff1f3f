/*
 * Injects the data manager into an AddCirclePresenter that already exists. It takes an ApiService
 * from the held provider and delegates to BasePresenterMembersInjector.
 */
package com.gallalia.cloudcampus.api;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

public final class FriendPresenterMembersInjector implements MembersInjector<AddCirclePresenter> {
  private final Provider<ApiService> serviceProvider;

  public FriendPresenterMembersInjector(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<AddCirclePresenter> create(Provider<ApiService> serviceProvider) {
    return new FriendPresenterMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(AddCirclePresenter instance) {
    // The provider is queried on every injectMembers call rather than once at construction.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

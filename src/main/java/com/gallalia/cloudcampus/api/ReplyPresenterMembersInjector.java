/*
 * Injects the data manager into an existing ReplyPresenter. It takes an ApiService from the held
 * provider and delegates to BasePresenterMembersInjector.
 */
package com.gallalia.cloudcampus.api;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

public final class ReplyPresenterMembersInjector implements MembersInjector<ReplyPresenter> {
  private final Provider<ApiService> serviceProvider;

  public ReplyPresenterMembersInjector(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ReplyPresenter> create(Provider<ApiService> serviceProvider) {
    return new ReplyPresenterMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ReplyPresenter instance) {
    // The provider is queried on every call, so reuse of the service depends on the provider's
    // scope.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

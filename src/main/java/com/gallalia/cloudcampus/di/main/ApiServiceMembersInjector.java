/*
 * Sets the dataManager of an already built TopicPresenter, taking an ApiService from the provider
 * and handing it to BasePresenterMembersInjector.injectDataManager; unlike the factories, it never
 * constructs a presenter.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ApiServiceMembersInjector implements
    MembersInjector<TopicPresenter> {
  private final Provider<ApiService> serviceProvider;

  public ApiServiceMembersInjector(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<TopicPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new ApiServiceMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(TopicPresenter instance) {
    // The provider is asked again on every call, so each injection passes whatever ApiService the
    // provider returns at that moment.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

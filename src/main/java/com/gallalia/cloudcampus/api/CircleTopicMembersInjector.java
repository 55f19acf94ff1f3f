/*
 * Supplies the data manager to a CircleTopicPresenter that has already been constructed, by
 * pulling an ApiService from the provider and handing both to
 * BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleTopicMembersInjector implements MembersInjector<CircleTopicPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public CircleTopicMembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CircleTopicPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new CircleTopicMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CircleTopicPresenter instance) {
    // A fresh provider lookup happens on each injectMembers call, so sharing of the ApiService
    // follows the provider's binding.
    BasePresenterMembersInjector.injectDataManager(instance, apiServiceProvider.get());
  }
}

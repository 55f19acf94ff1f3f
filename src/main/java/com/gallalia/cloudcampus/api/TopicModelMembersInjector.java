/*
 * Sets the data manager on an existing AdminFriendPresenter, taking the ApiService from the held
 * provider and passing both to BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicModelMembersInjector implements MembersInjector<AdminFriendPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public TopicModelMembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AdminFriendPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new TopicModelMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AdminFriendPresenter instance) {
    // One provider lookup is made per injectMembers call, and the provider's binding decides
    // whether the service is shared.
    BasePresenterMembersInjector.injectDataManager(instance, apiServiceProvider.get());
  }
}

/*
 * Fills the dataManager of an already constructed TopicListPresenter with the provider's
 * ApiService through BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TopicListMembersInjector implements MembersInjector<TopicListPresenter> {
  private final Provider<ApiService> serviceProvider;

  public TopicListMembersInjector(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<TopicListPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new TopicListMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(TopicListPresenter instance) {
    // Required before loadTopics runs, since that method calls dataManager directly.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

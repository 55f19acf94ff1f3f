/*
 * Dagger members injector that sets the data manager on an existing TopicPresenter from the stored
 * ApiService provider.
 */
package com.gallalia.cloudcampus.api;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class TopicPresenterMembersInjector implements MembersInjector<TopicPresenter> {
  private final Provider<ApiService> provider;

  public TopicPresenterMembersInjector(Provider<ApiService> provider) {  
	  this.provider = provider;
  }

  public static MembersInjector<TopicPresenter> create(Provider<ApiService> provider) {
    return new TopicPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(TopicPresenter instance) {
    // Each call fetches the service from the provider again, so nothing is cached between
    // injections.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

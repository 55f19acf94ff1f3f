/*
 * Dagger members injector that sets the data manager on a CircleTopicPresenterImpl instance, using
 * the ApiService from the stored provider.
 */
package com.gallalia.cloudcampus.api;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class AddCirclePresenterMembersInjector implements MembersInjector<CircleTopicPresenterImpl> {
  private final Provider<ApiService> provider;

  public AddCirclePresenterMembersInjector(Provider<ApiService> provider) {  
	  this.provider = provider;
  }

  public static MembersInjector<CircleTopicPresenterImpl> create(Provider<ApiService> provider) {
    return new AddCirclePresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(CircleTopicPresenterImpl instance) {
    // provider.get is called on every injection, so each instance gets whatever the provider
    // returns at that moment, and nothing is cached here.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

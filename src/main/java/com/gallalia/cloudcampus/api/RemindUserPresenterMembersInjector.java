/*
 * Dagger members injector that sets the data manager on an existing RemindUserPresenter from the
 * stored ApiService provider.
 */
package com.gallalia.cloudcampus.api;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class RemindUserPresenterMembersInjector implements MembersInjector<RemindUserPresenter> {
  private final Provider<ApiService> provider;

  public RemindUserPresenterMembersInjector(Provider<ApiService> provider) {  
	  this.provider = provider;
  }

  public static MembersInjector<RemindUserPresenter> create(Provider<ApiService> provider) {
    return new RemindUserPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(RemindUserPresenter instance) {
    // The provider is asked again on each call, so nothing is cached between injections.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

/*
 * Dagger members injector that sets the data manager on an existing CircleSavePresenter from the
 * stored ApiService provider.
 */
package com.gallalia.cloudcampus.api;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class CircleSavePresenterMembersInjector implements MembersInjector<CircleSavePresenter> {
  private final Provider<ApiService> provider;

  public CircleSavePresenterMembersInjector(Provider<ApiService> provider) {  
	  this.provider = provider;
  }

  public static MembersInjector<CircleSavePresenter> create(Provider<ApiService> provider) {
    return new CircleSavePresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(CircleSavePresenter instance) {
    // provider.get runs on each call, so the injected service is whatever the provider returns at
    // that moment.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

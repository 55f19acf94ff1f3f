/*
 * Dagger members injector that sets the data manager on an existing CircleListPresenter from the
 * stored ApiService provider.
 */
package com.gallalia.cloudcampus.api;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class CircleListPresenterMembersInjector implements MembersInjector<CircleListPresenter> {
  private final Provider<ApiService> provider;

  public CircleListPresenterMembersInjector(Provider<ApiService> provider) {  
	  this.provider = provider;
  }

  public static MembersInjector<CircleListPresenter> create(Provider<ApiService> provider) {
    return new CircleListPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(CircleListPresenter instance) {
    // The provider is queried on each call, so repeated injection can replace the data manager
    // with a new value.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

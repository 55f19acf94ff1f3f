/*
 * Fills in the data manager of an existing CircleContentPresenter. The ApiService is drawn from
 * the held provider each time injectMembers runs and is passed to
 * BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleContentMembersInjector implements MembersInjector<CircleContentPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public CircleContentMembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CircleContentPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new CircleContentMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CircleContentPresenter instance) {
    // The provider is queried per call, not once at construction, so injecting two presenters
    // makes two provider lookups.
    BasePresenterMembersInjector.injectDataManager(instance, apiServiceProvider.get());
  }
}

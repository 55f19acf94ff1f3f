/*
 * Injects the data manager into an already built ContentCirclePresenter. injectMembers obtains an
 * ApiService from the held provider and forwards it, with the instance, to
 * BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentCircleMembersInjector implements MembersInjector<ContentCirclePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public ContentCircleMembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ContentCirclePresenter> create(Provider<ApiService> apiServiceProvider) {
    return new ContentCircleMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ContentCirclePresenter instance) {
    // The provider is read each time, not cached, so its binding decides whether instances share a
    // service.
    BasePresenterMembersInjector.injectDataManager(instance, apiServiceProvider.get());
  }
}

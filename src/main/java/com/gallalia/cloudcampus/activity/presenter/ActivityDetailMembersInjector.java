/*
 * Sets the dataManager of an ActivityDetailPresenter that already exists, taking the ApiService
 * from the provider each time injectMembers runs and passing it to
 * BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.activity.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailMembersInjector implements MembersInjector<ActivityDetailPresenter> {
  private final Provider<ApiService> apiProvider;

  public ActivityDetailMembersInjector(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as a
   * MembersInjector.
   */
  public static MembersInjector<ActivityDetailPresenter> create(Provider<ApiService> apiProvider) {
    return new ActivityDetailMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(ActivityDetailPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(instance, apiProvider.get());
  }
}

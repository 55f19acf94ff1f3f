/*
 * Injects the dataManager into an existing ActivityListPresenter by reading the ApiService
 * provider on each injectMembers call and forwarding the result to
 * BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.activity.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the provider, so one injector can serve any number of presenters.
 */
public final class ActivityListMembersInjector implements MembersInjector<ActivityListPresenter> {
  private final Provider<ApiService> apiProvider;

  public ActivityListMembersInjector(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ActivityListPresenter> create(Provider<ApiService> apiProvider) {
    return new ActivityListMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(ActivityListPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(instance, apiProvider.get());
  }
}

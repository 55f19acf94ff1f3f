/*
 * Creates ActivityListPresenter objects: get() builds a fresh presenter and sets its dataManager
 * from the ApiService provider, and create() returns a factory bound to a given provider.
 */
package com.gallalia.cloudcampus.activity.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityListPresenterFactory implements Factory<ActivityListPresenter> {
  private final Provider<ApiService> apiProvider;

  public ActivityListPresenterFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ActivityListPresenter get() {
    ActivityListPresenter instance = new ActivityListPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, apiProvider.get());
    return instance;
  }

  public static Factory<ActivityListPresenter> create(Provider<ApiService> apiProvider) {
    return new ActivityListPresenterFactory(apiProvider);
  }

  /**
   * Leaves dataManager unset, so the presenter needs a later injectMembers call before
   * loadActivities or loadActivityPics can reach the server.
   */
  public static ActivityListPresenter newInstance() {
    return new ActivityListPresenter();
  }
}

/*
 * Builds AdminTrajectoryPresenter instances. get delegates to createPresenter, which constructs a
 * presenter through newAdminTrajectoryPresenter and then sets its data manager from the stored
 * ApiService provider, so each get returns a separate presenter that is ready to use.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminTrajectoryPresenterFactory implements Factory<AdminTrajectoryPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public AdminTrajectoryPresenterFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AdminTrajectoryPresenter get() {
    return createPresenter();
  }

  public AdminTrajectoryPresenter createPresenter() {
   // Construction comes first and injection second. A presenter made by
   // newAdminTrajectoryPresenter alone has no data manager until injectDataManager runs.
   AdminTrajectoryPresenter instance = newAdminTrajectoryPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, apiServiceProvider.get());
    return instance;
  }

  public static Factory<AdminTrajectoryPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new AdminTrajectoryPresenterFactory(apiServiceProvider);
  }

  public static AdminTrajectoryPresenter newAdminTrajectoryPresenter() {
    return new AdminTrajectoryPresenter();
  }
}

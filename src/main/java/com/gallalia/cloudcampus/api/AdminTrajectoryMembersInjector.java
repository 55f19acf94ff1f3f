/*
 * Sets the data manager on an AdminTrajectoryPresenter that already exists. injectMembers takes an
 * ApiService from the stored provider and passes it, with the instance, to
 * BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminTrajectoryMembersInjector implements MembersInjector<AdminTrajectoryPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public AdminTrajectoryMembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AdminTrajectoryPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new AdminTrajectoryMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AdminTrajectoryPresenter instance) {
    // The provider is asked again on every call, so whether presenters share one ApiService
    // depends on how that provider was bound.
    BasePresenterMembersInjector.injectDataManager(instance, apiServiceProvider.get());
  }
}

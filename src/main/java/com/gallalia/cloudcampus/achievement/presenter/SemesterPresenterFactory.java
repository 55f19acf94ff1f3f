/*
 * Builds SemesterPresenter objects: get() creates a new presenter on each call and injects its
 * dataManager from the ApiService provider, and create() wraps a provider in a new factory.
 */
package com.gallalia.cloudcampus.achievement.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SemesterPresenterFactory implements Factory<SemesterPresenter> {
  private final Provider<ApiService> apiProvider;

  public SemesterPresenterFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SemesterPresenter get() {
    SemesterPresenter instance = new SemesterPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, apiProvider.get());
    return instance;
  }

  public static Factory<SemesterPresenter> create(Provider<ApiService> apiProvider) {
    return new SemesterPresenterFactory(apiProvider);
  }

  /**
   * Returns a presenter without a dataManager; injection must follow before loadSemesters is
   * called.
   */
  public static SemesterPresenter newInstance() {
    return new SemesterPresenter();
  }
}

/*
 * Produces ActivityDetailPresenter instances: get() constructs one and injects its dataManager
 * from the stored ApiService provider, create() wraps a provider in a new factory, and
 * newInstance() constructs one without injection.
 */
package com.gallalia.cloudcampus.activity.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityDetailPresenterFactory implements Factory<ActivityDetailPresenter> {
  private final Provider<ApiService> apiProvider;

  public ActivityDetailPresenterFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * A new presenter is built on every call and nothing is cached, so two calls never share a
   * presenter.
   */
  @Override
  public ActivityDetailPresenter get() {
    ActivityDetailPresenter instance = new ActivityDetailPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, apiProvider.get());
    return instance;
  }

  public static Factory<ActivityDetailPresenter> create(Provider<ApiService> apiProvider) {
    return new ActivityDetailPresenterFactory(apiProvider);
  }

  public static ActivityDetailPresenter newInstance() {
    return new ActivityDetailPresenter();
  }
}

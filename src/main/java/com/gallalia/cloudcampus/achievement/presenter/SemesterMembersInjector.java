/*
 * Gives an existing SemesterPresenter its dataManager by reading the ApiService provider on every
 * injectMembers call and passing the value to BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.achievement.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider; no ApiService is fetched until injectMembers runs.
 */
public final class SemesterMembersInjector implements MembersInjector<SemesterPresenter> {
  private final Provider<ApiService> apiProvider;

  public SemesterMembersInjector(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SemesterPresenter> create(Provider<ApiService> apiProvider) {
    return new SemesterMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(SemesterPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(instance, apiProvider.get());
  }
}

/*
 * Supplies an existing AchievementPresenter with its ApiService: the provider given at
 * construction is queried on each injectMembers call, and the result is passed to
 * BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.achievement.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementMembersInjector implements MembersInjector<AchievementPresenter> {
  private final Provider<ApiService> apiProvider;

  public AchievementMembersInjector(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<AchievementPresenter> create(Provider<ApiService> apiProvider) {
    return new AchievementMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(AchievementPresenter instance) {
    // Each call asks the provider again, so whether presenters share one ApiService depends on how
    // the provider is bound.
    BasePresenterMembersInjector.injectDataManager(instance, apiProvider.get());
  }
}

/*
 * Creates AchievementPresenter instances: get() constructs a fresh presenter and sets its
 * dataManager from the ApiService provider, while newInstance() only constructs one.
 */
package com.gallalia.cloudcampus.achievement.presenter;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementPresenterFactory implements Factory<AchievementPresenter> {
  private final Provider<ApiService> apiProvider;

  public AchievementPresenterFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AchievementPresenter get() {
    AchievementPresenter instance = new AchievementPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, apiProvider.get());
    return instance;
  }

  public static Factory<AchievementPresenter> create(Provider<ApiService> apiProvider) {
    return new AchievementPresenterFactory(apiProvider);
  }

  /**
   * Skips the injectDataManager step, so the caller must inject the presenter, for example with
   * AchievementMembersInjector, before it issues any request.
   */
  public static AchievementPresenter newInstance() {
    return new AchievementPresenter();
  }
}

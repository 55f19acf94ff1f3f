/*
 * Supplies AchievementInfoFragment with its AchievementPresenter. Each injectMembers call takes a
 * presenter from the provider and passes it, with the fragment, to
 * BaseMvpFragmentMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.searchAchievement;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.achievement.presenter.AchievementPresenter;

import javax.inject.Provider;

public final class AchievementInfoFragment_MembersInjector
    implements MembersInjector<AchievementInfoFragment> {
  private final Provider<AchievementPresenter> provider;

  public AchievementInfoFragment_MembersInjector(
      Provider<AchievementPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<AchievementInfoFragment> create(
      Provider<AchievementPresenter> provider) {
    return new AchievementInfoFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AchievementInfoFragment instance) {
    // provider.get() runs once per injection, so whether fragments share a presenter depends on
    // the provider's scope.
    BaseMvpFragmentMembersInjector.injectPresenter(instance, provider.get());
  }
}

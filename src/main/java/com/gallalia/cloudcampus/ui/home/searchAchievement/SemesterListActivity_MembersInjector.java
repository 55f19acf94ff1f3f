/*
 * Supplies SemesterListActivity with its SemesterPresenter. Each injectMembers call takes a
 * presenter from the provider and passes it, with the activity, to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.searchAchievement;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.achievement.presenter.SemesterPresenter;

import javax.inject.Provider;

public final class SemesterListActivity_MembersInjector
    implements MembersInjector<SemesterListActivity> {
  private final Provider<SemesterPresenter> provider;

  public SemesterListActivity_MembersInjector(
      Provider<SemesterPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SemesterListActivity> create(
      Provider<SemesterPresenter> provider) {
    return new SemesterListActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(SemesterListActivity instance) {
    // provider.get() runs once per injection, so whether activities share a presenter depends on
    // the provider's scope.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

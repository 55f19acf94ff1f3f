/*
 * Dagger members injector for ScheduleActivity that holds a SchedulePresenter provider and, on
 * each injectMembers call, passes a presenter from it to the base activity injector's
 * injectPresenter.
 */
package com.gallalia.cloudcampus.ui.my;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.di.main.SchedulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleActivityMembersInjector implements MembersInjector<ScheduleActivity> {
  private final Provider<SchedulePresenter> provider;

  public ScheduleActivityMembersInjector(Provider<SchedulePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ScheduleActivity> create(Provider<SchedulePresenter> provider) {
    return new ScheduleActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ScheduleActivity instance) {
    // The provider lookup is deferred to this call rather than done in the constructor.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

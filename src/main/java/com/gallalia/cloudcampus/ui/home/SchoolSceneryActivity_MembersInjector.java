/*
 * Dagger members injector for SchoolSceneryActivity: it keeps a provider of SceneryPresenterImpl.
 * When asked to inject an activity, it pulls a presenter from that provider and passes it to the
 * shared BaseMvpActivity helper, which sets the activity's presenter.
 */
package com.gallalia.cloudcampus.ui.home;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.home.SceneryPresenterImpl;

import javax.inject.Provider;

public final class SchoolSceneryActivity_MembersInjector
    implements MembersInjector<SchoolSceneryActivity> {
  private final Provider<SceneryPresenterImpl> presenterProvider;

  public SchoolSceneryActivity_MembersInjector(
      Provider<SceneryPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SchoolSceneryActivity> create(
      Provider<SceneryPresenterImpl> presenterProvider) {
    return new SchoolSceneryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SchoolSceneryActivity instance) {
    // The provider is asked again on every call, so whether activities share a presenter depends
    // on that provider's scope.
    BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}

package com.gallalia.cloudcampus.ui.home;

import a.g;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.home.SceneryPresenterImpl;

import javax.inject.Provider;

/**
 * Gives SchoolSceneryActivity its SceneryPresenterImpl through the shared activity injector
 * helper.
 */
public final class SchoolSceneryActivity_MembersInjector
    implements g<SchoolSceneryActivity> {
  private final Provider<SceneryPresenterImpl> presenterProvider;

  public SchoolSceneryActivity_MembersInjector(
      Provider<SceneryPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g<SchoolSceneryActivity> create(
      Provider<SceneryPresenterImpl> presenterProvider) {
    return new SchoolSceneryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(SchoolSceneryActivity instance) {
    // The presenter is taken from the provider at injection time, once per injected activity.
    BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}

/*
 * Dagger members injector that installs a CircleTypePresenter from its provider into a
 * CircleTypeActivity.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.api.CircleTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleTypeActivityInjector implements MembersInjector<CircleTypeActivity> {
  private final Provider<CircleTypePresenter> provider;

  public CircleTypeActivityInjector(Provider<CircleTypePresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<CircleTypeActivity> create(Provider<CircleTypePresenter> provider) {
    return new CircleTypeActivityInjector(provider);
  }

  @Override
  public void injectMembers(CircleTypeActivity instance) {
    // The presenter is fetched only when injection runs and is handed, with the activity, to the
    // shared activity injection helper.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Dagger members injector for MySendTopicActivity: it keeps a ThemePresenter provider and, on
 * injectMembers, gets a presenter from it and hands it to the base activity injector's
 * injectPresenter.
 */
package com.gallalia.cloudcampus.ui.my;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.di.main.ThemePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySendTopicActivityMembersInjector implements
    MembersInjector<MySendTopicActivity> {
  private final Provider<ThemePresenter> provider;

  public MySendTopicActivityMembersInjector(Provider<ThemePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<MySendTopicActivity> create(Provider<ThemePresenter> provider) {
    return new MySendTopicActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(MySendTopicActivity instance) {
    // The presenter bound here is ThemePresenter, set by the provider type passed to create.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

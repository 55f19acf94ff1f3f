package com.gallalia.cloudcampus.ui.my;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.di.main.SystemMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the SystemMessagePresenter that SystemMessageActivity uses in its refresh callback.
 */
public final class SystemMessageActivityMembersInjector implements
    MembersInjector<SystemMessageActivity> {
  private final Provider<SystemMessagePresenter> provider;

  public SystemMessageActivityMembersInjector(Provider<SystemMessagePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SystemMessageActivity> create(
      Provider<SystemMessagePresenter> provider) {
    return new SystemMessageActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SystemMessageActivity instance) {
    // Each injection asks the provider again, so the binding decides whether instances are shared.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

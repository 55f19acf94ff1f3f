package com.gallalia.cloudcampus.ui.home;

import a.g;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.home.NotificationPresenterImpl;

import javax.inject.Provider;

/**
 * Gives NotificationActivity its NotificationPresenterImpl through the shared activity injector
 * helper.
 */
public final class NotificationActivity_MembersInjector
    implements g<NotificationActivity> {
  private final Provider<NotificationPresenterImpl> presenterProvider;

  public NotificationActivity_MembersInjector(
      Provider<NotificationPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g<NotificationActivity> create(
      Provider<NotificationPresenterImpl> presenterProvider) {
    return new NotificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(NotificationActivity instance) {
    // The presenter is taken from the provider each time an instance is injected, not when this
    // injector is built.
    BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}

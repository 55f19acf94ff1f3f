/*
 * Dagger members injector for NotificationActivity: it keeps a provider of
 * NotificationPresenterImpl. When asked to inject an activity, it pulls a presenter from that
 * provider and passes it to the shared BaseMvpActivity helper, which sets the activity's
 * presenter.
 */
package com.gallalia.cloudcampus.ui.home;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.home.NotificationPresenterImpl;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector
    implements MembersInjector<NotificationActivity> {
  private final Provider<NotificationPresenterImpl> presenterProvider;

  public NotificationActivity_MembersInjector(
      Provider<NotificationPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<NotificationPresenterImpl> presenterProvider) {
    return new NotificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // The provider is asked again on every call, so presenter sharing between activities depends
    // on that provider's scope.
    BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}

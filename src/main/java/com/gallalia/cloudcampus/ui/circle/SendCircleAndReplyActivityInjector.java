/*
 * Dagger members injector that gets a PublishPresenter from its provider and installs it in a
 * SendCircleAndReplyActivity through the shared activity helper.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.api.PublishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies SendCircleAndReplyActivity with the PublishPresenter that its onMenuItemSelected uses
 * as presenter.
 */
public final class SendCircleAndReplyActivityInjector implements MembersInjector<SendCircleAndReplyActivity> {
  private final Provider<PublishPresenter> provider;

  public SendCircleAndReplyActivityInjector(Provider<PublishPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<SendCircleAndReplyActivity> create(
      Provider<PublishPresenter> provider) {
    return new SendCircleAndReplyActivityInjector(provider);
  }

  @Override
  public void injectMembers(SendCircleAndReplyActivity instance) {
    // Fetches from the provider on each injection; create and the constructor only store the
    // provider, so nothing is requested until injectMembers runs.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Dagger members injector that supplies a SecondCommentActivity with the ReplyPresenter taken from
 * its provider.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.api.ReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondCommentActivityInjector implements MembersInjector<SecondCommentActivity> {
  private final Provider<ReplyPresenter> provider;

  public SecondCommentActivityInjector(Provider<ReplyPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<SecondCommentActivity> create(Provider<ReplyPresenter> provider) {
    return new SecondCommentActivityInjector(provider);
  }

  @Override
  public void injectMembers(SecondCommentActivity instance) {
    // Every injectMembers call asks the provider for a presenter and gives it, with the activity,
    // to the shared activity helper; create merely wraps the provider.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Dagger members injector that gives a CircleInfoActivity the TopicReplyPresenter produced by its
 * provider.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.api.TopicReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleInfoActivityInjector implements MembersInjector<CircleInfoActivity> {
  private final Provider<TopicReplyPresenter> provider;

  public CircleInfoActivityInjector(Provider<TopicReplyPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<CircleInfoActivity> create(
      Provider<TopicReplyPresenter> provider) {
    return new CircleInfoActivityInjector(provider);
  }

  @Override
  public void injectMembers(CircleInfoActivity instance) {
    // On each call the provider is read and its result, together with the activity, goes to the
    // shared activity injection helper.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

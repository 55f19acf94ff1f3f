/*
 * Dagger members injector that supplies a ConentCircleTypeActivity with the concrete
 * CircleTopicPresenterImpl taken from its provider.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.api.CircleTopicPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConentCircleTypeActivityInjector implements MembersInjector<ConentCircleTypeActivity> {
  private final Provider<CircleTopicPresenterImpl> provider;

  public ConentCircleTypeActivityInjector(Provider<CircleTopicPresenterImpl> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<ConentCircleTypeActivity> create(
      Provider<CircleTopicPresenterImpl> provider) {
    return new ConentCircleTypeActivityInjector(provider);
  }

  @Override
  public void injectMembers(ConentCircleTypeActivity instance) {
    // Each injection asks the provider for a presenter and passes it with the activity to the
    // shared activity helper; the constructor and create only keep the provider.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

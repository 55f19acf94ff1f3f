/*
 * Dagger members injector for AlbumActivity that keeps one TopicPresenter provider and supplies
 * the activity's presenter through the shared base activity helper.
 */
package com.gallalia.cloudcampus.ui.my;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.di.main.TopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumActivityMembersInjector implements MembersInjector<AlbumActivity> {
  private final Provider<TopicPresenter> provider;

  public AlbumActivityMembersInjector(Provider<TopicPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<AlbumActivity> create(Provider<TopicPresenter> provider) {
    return new AlbumActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(AlbumActivity instance) {
    // Calls get() on every injection, so the binding's scope, not this class, decides whether
    // instances are reused.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

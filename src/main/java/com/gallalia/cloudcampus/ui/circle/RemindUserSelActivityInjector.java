/*
 * Dagger members injector that gives a RemindUserSelActivity the RemindUserPresenter produced by
 * its provider.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.api.RemindUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemindUserSelActivityInjector implements MembersInjector<RemindUserSelActivity> {
  private final Provider<RemindUserPresenter> provider;

  public RemindUserSelActivityInjector(Provider<RemindUserPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<RemindUserSelActivity> create(
      Provider<RemindUserPresenter> provider) {
    return new RemindUserSelActivityInjector(provider);
  }

  @Override
  public void injectMembers(RemindUserSelActivity instance) {
    // Each call fetches a presenter from the provider and passes it with the activity to the
    // shared activity helper; the constructor and create only store the provider.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

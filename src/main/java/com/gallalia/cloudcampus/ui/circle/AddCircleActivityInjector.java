/*
 * Dagger members injector that gives an AddCircleActivity the AddCirclePresenter held by its
 * stored provider.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.api.AddCirclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCircleActivityInjector implements MembersInjector<AddCircleActivity> {
  private final Provider<AddCirclePresenter> provider;

  public AddCircleActivityInjector(Provider<AddCirclePresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<AddCircleActivity> create(Provider<AddCirclePresenter> provider) {
    return new AddCircleActivityInjector(provider);
  }

  @Override
  public void injectMembers(AddCircleActivity instance) {
    // Asks the provider for a presenter on every call and passes it, with the activity, to the
    // shared activity injection helper.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Dagger members injector that installs a CircleSavePresenter from its provider into a
 * CreateUpdateCircleActivity.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.api.CircleSavePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateUpdateCircleActivityInjector implements MembersInjector<CreateUpdateCircleActivity> {
  private final Provider<CircleSavePresenter> provider;

  public CreateUpdateCircleActivityInjector(Provider<CircleSavePresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<CreateUpdateCircleActivity> create(
      Provider<CircleSavePresenter> provider) {
    return new CreateUpdateCircleActivityInjector(provider);
  }

  @Override
  public void injectMembers(CreateUpdateCircleActivity instance) {
    // The provider is consulted only when injection runs; its result and the activity go to the
    // shared activity injection helper, and create just stores the provider.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Dagger members injector for EditHomeMenuActivity: it keeps a provider of AppModulePresenterImpl.
 * When asked to inject an activity, it pulls a presenter from that provider and passes it to the
 * shared BaseMvpActivity helper, which sets the activity's presenter.
 */
package com.gallalia.cloudcampus.ui.home;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.home.AppModulePresenterImpl;

import javax.inject.Provider;

public final class EditHomeMenuActivity_MembersInjector
    implements MembersInjector<EditHomeMenuActivity> {
  private final Provider<AppModulePresenterImpl> presenterProvider;

  public EditHomeMenuActivity_MembersInjector(
      Provider<AppModulePresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditHomeMenuActivity> create(
      Provider<AppModulePresenterImpl> presenterProvider) {
    return new EditHomeMenuActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditHomeMenuActivity instance) {
    // The provider is asked again on every call, so whether two activities share one presenter
    // depends on how that provider is scoped.
    BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}

package com.gallalia.cloudcampus.ui.home;

import a.g;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.home.AppModulePresenterImpl;

import javax.inject.Provider;

/**
 * Gives EditHomeMenuActivity its AppModulePresenterImpl through the shared activity injector
 * helper.
 */
public final class EditHomeMenuActivity_MembersInjector
    implements g<EditHomeMenuActivity> {
  private final Provider<AppModulePresenterImpl> presenterProvider;

  public EditHomeMenuActivity_MembersInjector(
      Provider<AppModulePresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g<EditHomeMenuActivity> create(
      Provider<AppModulePresenterImpl> presenterProvider) {
    return new EditHomeMenuActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(EditHomeMenuActivity instance) {
    // The presenter is taken from the provider each time an instance is injected, not when this
    // injector is built.
    BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}

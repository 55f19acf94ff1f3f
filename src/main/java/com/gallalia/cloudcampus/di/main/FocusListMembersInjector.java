/*
 * Gives an existing FocusListPresenter its dataManager by passing the provider's ApiService to
 * BasePresenterMembersInjector.injectDataManager; construction happens elsewhere.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FocusListMembersInjector implements MembersInjector<FocusListPresenter> {
  private final Provider<ApiService> serviceProvider;

  public FocusListMembersInjector(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FocusListPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new FocusListMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(FocusListPresenter instance) {
    // loadFocusList calls dataManager, so this must run before that method does.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

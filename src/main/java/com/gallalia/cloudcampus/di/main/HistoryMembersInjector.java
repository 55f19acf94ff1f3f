/*
 * Injects the dataManager of an existing HistoryPresenter from the ApiService provider through
 * BasePresenterMembersInjector.injectDataManager, without creating the presenter.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HistoryMembersInjector implements MembersInjector<HistoryPresenter> {
  private final Provider<ApiService> serviceProvider;

  public HistoryMembersInjector(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<HistoryPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new HistoryMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(HistoryPresenter instance) {
    // loadHistory uses dataManager directly, so this call must come first.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

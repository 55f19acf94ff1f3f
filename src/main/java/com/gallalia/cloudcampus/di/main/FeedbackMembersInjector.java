/*
 * Supplies an existing FeedbackPresenter with its dataManager by passing the provider's ApiService
 * to BasePresenterMembersInjector.injectDataManager, without constructing anything.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FeedbackMembersInjector implements MembersInjector<FeedbackPresenter> {
  private final Provider<ApiService> serviceProvider;

  public FeedbackMembersInjector(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FeedbackPresenter> create(
      Provider<ApiService> serviceProvider) {
    return new FeedbackMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    // submitFeedback depends on this having run, because it calls dataManager directly.
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
  }
}

/*
 * Builds AddCirclePresenter instances for Dagger. Before returning each one, it injects an
 * ApiService from the held provider as the presenter's data manager, using
 * BasePresenterMembersInjector.
 */
package com.gallalia.cloudcampus.api;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

public final class FriendPresenterFactory implements Factory<AddCirclePresenter> {
  private final Provider<ApiService> serviceProvider;

  public FriendPresenterFactory(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AddCirclePresenter get() {
    // Each get call makes a new presenter and asks the provider for an ApiService again. Whether
    // that service is shared across presenters depends on the provider's scope.
    AddCirclePresenter instance = new AddCirclePresenter();
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    return instance;
  }

  public static Factory<AddCirclePresenter> create(Provider<ApiService> serviceProvider) {
    // create only wraps the provider in a new factory.
    return new FriendPresenterFactory(serviceProvider);
  }

  /** Proxies {@link AddCirclePresenter#AddCirclePresenter()} . */
  public static AddCirclePresenter newInstance() {
    // newInstance never calls injectDataManager, so the returned presenter gets no data manager
    // from this method.
    return new AddCirclePresenter();
  }
}

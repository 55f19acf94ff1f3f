/*
 * Dagger factory for CircleSavePresenter. get builds a new presenter and then sets its data
 * manager from the ApiService provider.
 */
package com.gallalia.cloudcampus.api;

import dagger.internal.Factory;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class CircleSavePresenterFactory implements Factory<CircleSavePresenter> {
  private final Provider<ApiService> provider;

  public CircleSavePresenterFactory(Provider<ApiService> provider) {  
	  this.provider = provider;  
  }

  @Override
  public CircleSavePresenter get() {
    CircleSavePresenter instance = new CircleSavePresenter();
    // Injection happens after the empty constructor returns, so the data manager is available once
    // get returns, not during construction.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<CircleSavePresenter> create(Provider<ApiService> provider) {
    return new CircleSavePresenterFactory(provider);
  }

  /** Proxies {@link CircleSavePresenter#CircleSavePresenter() CircleSavePresenter()}. */
  public static CircleSavePresenter newInstance() {
    // newInstance returns a presenter without a data manager, so saveCircle would have nothing to
    // call until it is injected.
    return new CircleSavePresenter();
  }
}

/*
 * Dagger factory for CategoryPresenter. get builds a new presenter and then sets its data manager
 * from the ApiService provider.
 */
package com.gallalia.cloudcampus.presenter;

import dagger.internal.Factory;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
  private final Provider<ApiService> provider;

  public CategoryPresenterFactory(Provider<ApiService> provider) {  
	  this.provider = provider;  
  }

  @Override
  public CategoryPresenter get() {
    CategoryPresenter instance = new CategoryPresenter();
    // Injection follows construction, so every presenter returned by get already has its data
    // manager.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<CategoryPresenter> create(Provider<ApiService> provider) {
    return new CategoryPresenterFactory(provider);
  }

  /** Proxies {@link CategoryPresenter#CategoryPresenter() CategoryPresenter()}. */
  public static CategoryPresenter newInstance() {
    // newInstance skips injection, so the returned presenter cannot load ads until it is injected.
    return new CategoryPresenter();
  }
}

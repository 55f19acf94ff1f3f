/*
 * Dagger factory for CircleListPresenter. get builds a new presenter with the no-argument
 * constructor and then sets its data manager from the ApiService provider.
 */
package com.gallalia.cloudcampus.api;

import dagger.internal.Factory;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class CircleListPresenterFactory implements Factory<CircleListPresenter> {
  private final Provider<ApiService> provider;

  public CircleListPresenterFactory(Provider<ApiService> provider) {  
	  this.provider = provider;  
  }

  @Override
  public CircleListPresenter get() {
    CircleListPresenter instance = new CircleListPresenter();
    // The data manager is set after construction, so each get call returns a fresh presenter with
    // its own injected service.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<CircleListPresenter> create(Provider<ApiService> provider) {
    return new CircleListPresenterFactory(provider);
  }

  /** Proxies {@link CircleListPresenter#CircleListPresenter() CircleListPresenter()}. */
  public static CircleListPresenter newInstance() {
    // newInstance skips injection, so the presenter it returns has no data manager until something
    // injects one.
    return new CircleListPresenter();
  }
}

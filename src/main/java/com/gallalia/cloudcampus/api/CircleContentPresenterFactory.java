/*
 * Produces CircleContentPresenter objects. get forwards to createPresenter, which builds a new
 * instance through newCircleContentPresenter and then injects a data manager obtained from the
 * stored ApiService provider, so successive get calls never return the same presenter.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleContentPresenterFactory implements Factory<CircleContentPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public CircleContentPresenterFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CircleContentPresenter get() {
    return createPresenter();
  }

  public CircleContentPresenter createPresenter() {
   // The injection step must follow construction. Without it the presenter's request methods would
   // run with no data manager set.
   CircleContentPresenter instance = newCircleContentPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, apiServiceProvider.get());
    return instance;
  }

  public static Factory<CircleContentPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new CircleContentPresenterFactory(apiServiceProvider);
  }

  public static CircleContentPresenter newCircleContentPresenter() {
    return new CircleContentPresenter();
  }
}

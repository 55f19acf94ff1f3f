/*
 * Dagger factory for TopicPresenter. get builds a new presenter and then sets its data manager
 * from the ApiService provider.
 */
package com.gallalia.cloudcampus.api;

import dagger.internal.Factory;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class TopicPresenterFactory implements Factory<TopicPresenter> {
  private final Provider<ApiService> provider;

  public TopicPresenterFactory(Provider<ApiService> provider) {  
	  this.provider = provider;  
  }

  @Override
  public TopicPresenter get() {
    TopicPresenter instance = new TopicPresenter();
    // The data manager is set after construction, so the constructor itself must not touch it.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<TopicPresenter> create(Provider<ApiService> provider) {
    return new TopicPresenterFactory(provider);
  }

  /** Proxies {@link TopicPresenter#TopicPresenter() TopicPresenter()}. */
  public static TopicPresenter newInstance() {
    // newInstance returns an uninjected presenter, so it has no data manager.
    return new TopicPresenter();
  }
}

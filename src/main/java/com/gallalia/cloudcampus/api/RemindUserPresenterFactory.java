/*
 * Dagger factory for RemindUserPresenter. get builds a new presenter and then sets its data
 * manager from the ApiService provider.
 */
package com.gallalia.cloudcampus.api;

import dagger.internal.Factory;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class RemindUserPresenterFactory implements Factory<RemindUserPresenter> {
  private final Provider<ApiService> provider;

  public RemindUserPresenterFactory(Provider<ApiService> provider) {  
	  this.provider = provider;  
  }

  @Override
  public RemindUserPresenter get() {
    RemindUserPresenter instance = new RemindUserPresenter();
    // Every get call produces a separate presenter, so views never share one through this factory.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<RemindUserPresenter> create(Provider<ApiService> provider) {
    return new RemindUserPresenterFactory(provider);
  }

  /** Proxies {@link RemindUserPresenter#RemindUserPresenter() RemindUserPresenter()}. */
  public static RemindUserPresenter newInstance() {
    // newInstance skips injection, so loadRemindUsers needs a data manager to be set by other
    // means first.
    return new RemindUserPresenter();
  }
}

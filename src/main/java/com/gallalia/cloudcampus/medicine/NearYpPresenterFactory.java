/*
 * Builds NearYpPresenter instances for Dagger: construct, then inject the ApiService from the
 * provider as dataManager through BasePresenterMembersInjector.
 */
package com.gallalia.cloudcampus.medicine;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NearYpPresenterFactory implements Factory<NearYpPresenter> {
  private final Provider<ApiService> provider;

  public NearYpPresenterFactory(Provider<ApiService> provider) {

    this.provider = provider;
  }

  @Override
  public NearYpPresenter get() {
    NearYpPresenter instance = new NearYpPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<NearYpPresenter> create(Provider<ApiService> provider) {

    return new NearYpPresenterFactory(provider);
  }

  /**
   * This skips injection, so the presenter must receive dataManager before any load or search
   * call.
   */
  public static NearYpPresenter newInstance() {
    return new NearYpPresenter();
  }
}

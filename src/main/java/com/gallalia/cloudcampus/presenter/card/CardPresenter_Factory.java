/*
 * Supplies CardPresenter instances for injection. get constructs one and passes a fresh
 * provider.get() ApiService to BasePresenterMembersInjector.injectDataManager before returning it.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardPresenter_Factory implements Factory<CardPresenter> {
  private final Provider<ApiService> provider;

  public CardPresenter_Factory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public CardPresenter get() {
    CardPresenter instance = new CardPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<CardPresenter> create(Provider<ApiService> provider) {
    return new CardPresenter_Factory(provider);
  }
  
  /** Proxies {@link CardPresenter#CardPresenter()}. */
  public static CardPresenter newInstance() {
    // A presenter made here has not been through injectDataManager, so member injection must
    // follow before any request method is called.
    return new CardPresenter();
  }
}

/*
 * Creates CardRecordPresenter instances for injection. get builds a presenter and hands it, along
 * with a provider.get() ApiService taken on each call, to
 * BasePresenterMembersInjector.injectDataManager before returning it.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardRecordPresenter_Factory implements Factory<CardRecordPresenter> {
  private final Provider<ApiService> provider;

  public CardRecordPresenter_Factory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public CardRecordPresenter get() {
    CardRecordPresenter instance = new CardRecordPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<CardRecordPresenter> create(Provider<ApiService> provider) {
    return new CardRecordPresenter_Factory(provider);
  }
  
  /** Proxies {@link CardRecordPresenter#CardRecordPresenter()}. */
  public static CardRecordPresenter newInstance() {
    // Unlike get, no ApiService is injected here, so the caller must perform member injection
    // before the presenter sends requests.
    return new CardRecordPresenter();
  }
}

/*
 * Creates CardDetailPresenter instances for injection. get builds a presenter and hands it,
 * together with a provider.get() ApiService taken on every call, to
 * BasePresenterMembersInjector.injectDataManager before returning it.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardDetailPresenter_Factory implements Factory<CardDetailPresenter> {
  private final Provider<ApiService> provider;

  public CardDetailPresenter_Factory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public CardDetailPresenter get() {
    CardDetailPresenter instance = new CardDetailPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<CardDetailPresenter> create(Provider<ApiService> provider) {
    return new CardDetailPresenter_Factory(provider);
  }
  
  /** Proxies {@link CardDetailPresenter#CardDetailPresenter()}. */
  public static CardDetailPresenter newInstance() {
    // No injectDataManager call happens here, unlike get, so a presenter from newInstance still
    // needs member injection before loading anything.
    return new CardDetailPresenter();
  }
}

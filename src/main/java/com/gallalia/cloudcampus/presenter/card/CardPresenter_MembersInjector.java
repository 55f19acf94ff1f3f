/*
 * Injects an ApiService into an already built CardPresenter: injectMembers calls provider.get()
 * and hands the value and the instance to BasePresenterMembersInjector.injectDataManager, just as
 * CardPresenter_Factory.get does.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardPresenter_MembersInjector
    implements MembersInjector<CardPresenter> {
  private final Provider<ApiService> provider;

  public CardPresenter_MembersInjector(Provider<ApiService> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CardPresenter> create(
      Provider<ApiService> provider) {
    return new CardPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CardPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

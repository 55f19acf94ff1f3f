/*
 * Injects an ApiService into an existing CardDetailPresenter. injectMembers reads provider.get()
 * and passes it, with the instance, to BasePresenterMembersInjector.injectDataManager, the same
 * step CardDetailPresenter_Factory.get performs.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailPresenter_MembersInjector
    implements MembersInjector<CardDetailPresenter> {
  private final Provider<ApiService> provider;

  public CardDetailPresenter_MembersInjector(Provider<ApiService> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CardDetailPresenter> create(
      Provider<ApiService> provider) {
    return new CardDetailPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CardDetailPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

/*
 * Injects an ApiService into a CardRecordPresenter that already exists. injectMembers reads
 * provider.get() and passes it, with the instance, to
 * BasePresenterMembersInjector.injectDataManager, the same step CardRecordPresenter_Factory.get
 * performs.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardRecordPresenter_MembersInjector
    implements MembersInjector<CardRecordPresenter> {
  private final Provider<ApiService> provider;

  public CardRecordPresenter_MembersInjector(Provider<ApiService> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CardRecordPresenter> create(
      Provider<ApiService> provider) {
    return new CardRecordPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CardRecordPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

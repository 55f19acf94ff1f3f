/*
 * Lets Dagger fill a SearchRechargeInfoActivity: the stored Provider of CardRecordPresenter yields
 * one presenter per injectMembers call, handed with the activity to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.card;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.presenter.card.CardRecordPresenter;

import javax.inject.Provider;

public final class SearchRechargeInfoActivity_MembersInjector implements dagger.MembersInjector<SearchRechargeInfoActivity> {
  private final Provider<CardRecordPresenter> provider;

  public SearchRechargeInfoActivity_MembersInjector(Provider<CardRecordPresenter> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<SearchRechargeInfoActivity> create(Provider<CardRecordPresenter> provider) {
    return new SearchRechargeInfoActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(SearchRechargeInfoActivity instance) {
    // The provider is queried on every call here, not in the constructor.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

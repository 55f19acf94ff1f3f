/*
 * Lets Dagger fill a CardHomeActivity: a stored Provider of CardPresenter yields one presenter per
 * injectMembers call, which goes with the activity to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.card;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.presenter.card.CardPresenter;

import javax.inject.Provider;

public final class CardHomeActivity_MembersInjector implements dagger.MembersInjector<CardHomeActivity> {
  private final Provider<CardPresenter> provider;

  public CardHomeActivity_MembersInjector(Provider<CardPresenter> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<CardHomeActivity> create(Provider<CardPresenter> provider) {
    return new CardHomeActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CardHomeActivity instance) {
    // The provider is queried at injection time, not in the constructor, so no presenter is built
    // until an activity is actually injected.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

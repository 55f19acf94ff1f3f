/*
 * Lets Dagger fill a RechargeActivity: the constructor or create keeps a Provider of
 * CardDetailPresenter, and injectMembers passes the activity and one presenter from it to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.card;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.presenter.card.CardDetailPresenter;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements dagger.MembersInjector<RechargeActivity> {
  private final Provider<CardDetailPresenter> provider;

  public RechargeActivity_MembersInjector(Provider<CardDetailPresenter> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<RechargeActivity> create(Provider<CardDetailPresenter> provider) {
    return new RechargeActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    // get() runs on every injectMembers call, so each activity asks the provider anew; the binding
    // decides whether that is a new or shared presenter.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Lets Dagger fill a BankCardActivity: the constructor or create keeps a Provider of
 * BankListPresenter, and injectMembers passes the activity and one presenter from it to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.card;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.presenter.card.BankListPresenter;

import javax.inject.Provider;

public final class BankCardActivity_MembersInjector implements dagger.MembersInjector<BankCardActivity> {
  private final Provider<BankListPresenter> provider;

  public BankCardActivity_MembersInjector(Provider<BankListPresenter> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<BankCardActivity> create(Provider<BankListPresenter> provider) {
    return new BankCardActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(BankCardActivity instance) {
    // get() runs on every injectMembers call, so whether a presenter is new or shared depends on
    // the binding behind the provider.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Gives FinanceServiceActivity its presenter. The provider is kept from construction, and each
 * injectMembers call takes one presenter from it and passes it to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.finance;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.finance.presenter.FinancePresenter;

import javax.inject.Provider;

public final class FinanceServiceActivity_MembersInjector implements MembersInjector<FinanceServiceActivity> {
  private final Provider<FinancePresenter> presenterProvider;

  public FinanceServiceActivity_MembersInjector(Provider<FinancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinanceServiceActivity> create(
      Provider<FinancePresenter> presenterProvider) {
    return new FinanceServiceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FinanceServiceActivity instance) {
    // get() is called once per injection, so the provider decides whether the presenter is new or
    // shared.
    BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}

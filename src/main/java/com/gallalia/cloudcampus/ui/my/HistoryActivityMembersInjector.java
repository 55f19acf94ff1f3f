/*
 * Dagger members injector for HistoryActivity that holds a HistoryPresenter provider;
 * injectMembers fetches a presenter from it and forwards it to the base activity injector's
 * injectPresenter.
 */
package com.gallalia.cloudcampus.ui.my;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.di.main.HistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivityMembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<HistoryPresenter> provider;

  public HistoryActivityMembersInjector(Provider<HistoryPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<HistoryActivity> create(Provider<HistoryPresenter> provider) {
    return new HistoryActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    // A new get() runs on each injection; the binding's scope decides whether the presenter is
    // shared.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

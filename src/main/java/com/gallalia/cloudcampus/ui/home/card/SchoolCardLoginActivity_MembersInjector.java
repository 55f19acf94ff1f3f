/*
 * Lets Dagger fill a SchoolCardLoginActivity: the constructor or create keeps a Provider of
 * IdentityVerifyPresenter, and injectMembers passes the activity and one presenter from it to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.card;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.presenter.card.IdentityVerifyPresenter;

import javax.inject.Provider;

public final class SchoolCardLoginActivity_MembersInjector implements dagger.MembersInjector<SchoolCardLoginActivity> {
  private final Provider<IdentityVerifyPresenter> provider;

  public SchoolCardLoginActivity_MembersInjector(Provider<IdentityVerifyPresenter> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<SchoolCardLoginActivity> create(Provider<IdentityVerifyPresenter> provider) {
    return new SchoolCardLoginActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(SchoolCardLoginActivity instance) {
    // The presenter is fetched at injection time, not construction time, so building this injector
    // creates no presenter; each call asks the provider again.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Gives an existing IdentityVerifyPresenter its ApiService. injectMembers takes provider.get() and
 * passes it, with the instance, to BasePresenterMembersInjector.injectDataManager, the same step
 * IdentityVerifyPresenter_Factory.get performs after construction.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityVerifyPresenter_MembersInjector
    implements MembersInjector<IdentityVerifyPresenter> {
  private final Provider<ApiService> provider;

  public IdentityVerifyPresenter_MembersInjector(Provider<ApiService> provider) {
    this.provider = provider;
  }

  public static MembersInjector<IdentityVerifyPresenter> create(
      Provider<ApiService> provider) {
    return new IdentityVerifyPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(IdentityVerifyPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

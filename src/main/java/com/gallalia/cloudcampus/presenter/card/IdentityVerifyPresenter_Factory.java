/*
 * Builds IdentityVerifyPresenter instances for injection. get constructs a presenter, then passes
 * a provider.get() ApiService fetched on every call to
 * BasePresenterMembersInjector.injectDataManager, and create wraps a provider in a new factory.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentityVerifyPresenter_Factory
    implements Factory<IdentityVerifyPresenter> {
  private final Provider<ApiService> provider;

  public IdentityVerifyPresenter_Factory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public IdentityVerifyPresenter get() {
    IdentityVerifyPresenter instance = new IdentityVerifyPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<IdentityVerifyPresenter> create(Provider<ApiService> provider) {
    return new IdentityVerifyPresenter_Factory(provider);
  }
  
  /** Proxies {@link IdentityVerifyPresenter#IdentityVerifyPresenter()}. */
  public static IdentityVerifyPresenter newInstance() {
    // Returns a presenter that has not passed through injectDataManager, unlike get. Member
    // injection must follow before loadCardActions can use the ApiService.
    return new IdentityVerifyPresenter();
  }
}

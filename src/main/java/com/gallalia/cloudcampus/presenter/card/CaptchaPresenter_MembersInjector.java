/*
 * Supplies the ApiService to a CaptchaPresenter created elsewhere: injectMembers fetches
 * provider.get() and passes it, with the instance, to
 * BasePresenterMembersInjector.injectDataManager, matching what CaptchaPresenter_Factory.get does.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptchaPresenter_MembersInjector
    implements MembersInjector<CaptchaPresenter> {
  private final Provider<ApiService> provider;

  public CaptchaPresenter_MembersInjector(Provider<ApiService> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CaptchaPresenter> create(
      Provider<ApiService> provider) {
    return new CaptchaPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CaptchaPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

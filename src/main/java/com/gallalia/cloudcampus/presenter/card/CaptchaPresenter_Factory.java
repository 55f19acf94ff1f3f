/*
 * Builds CaptchaPresenter instances for injection. get constructs a presenter and immediately sets
 * its ApiService through BasePresenterMembersInjector.injectDataManager, using a provider.get()
 * value fetched on each call.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaPresenter_Factory
    implements Factory<CaptchaPresenter> {
  private final Provider<ApiService> provider;

  public CaptchaPresenter_Factory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public CaptchaPresenter get() {
    CaptchaPresenter instance = new CaptchaPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<CaptchaPresenter> create(Provider<ApiService> provider) {
    return new CaptchaPresenter_Factory(provider);
  }
  
  /** Proxies {@link CaptchaPresenter#CaptchaPresenter()}. */
  public static CaptchaPresenter newInstance() {
    // This gives a bare presenter without the ApiService injection that get performs, so that step
    // must happen separately before the presenter sends requests.
    return new CaptchaPresenter();
  }
}

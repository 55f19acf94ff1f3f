/*
 * Creates CertificationPresenter instances for Dagger. get() constructs one and then injects the
 * provider's ApiService into it through BasePresenterMembersInjector, so every presenter it
 * returns has dataManager set.
 */
package com.gallalia.cloudcampus.account;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CertificationPresenterFactory implements Factory<CertificationPresenter> {
  private final Provider<ApiService> provider;

  public CertificationPresenterFactory(Provider<ApiService> provider) {

    this.provider = provider;
  }

  @Override
  public CertificationPresenter get() {
    CertificationPresenter instance = new CertificationPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<CertificationPresenter> create(Provider<ApiService> provider) {

    return new CertificationPresenterFactory(provider);
  }

  /**
   * No injection happens here, so the presenter must still receive injectDataManager before any
   * request method uses dataManager.
   */
  public static CertificationPresenter newInstance() {
    return new CertificationPresenter();
  }
}

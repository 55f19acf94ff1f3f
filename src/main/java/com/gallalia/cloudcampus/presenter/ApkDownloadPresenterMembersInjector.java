package com.gallalia.cloudcampus.presenter;

import a.g;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

/**
 * Sets the ApiService on an ApkDownloadPresenter constructed elsewhere. It asks the provider again
 * on every call.
 */
public final class ApkDownloadPresenterMembersInjector implements g<ApkDownloadPresenter> {
  private final Provider<ApiService> provider;

  public ApkDownloadPresenterMembersInjector(Provider<ApiService> provider) {  
	  this.provider = provider;
  }

  public static g<ApkDownloadPresenter> create(Provider<ApiService> provider) {
    return new ApkDownloadPresenterMembersInjector(provider);
  }

  @Override
  public void a(ApkDownloadPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(instance, provider.b());
  }
}

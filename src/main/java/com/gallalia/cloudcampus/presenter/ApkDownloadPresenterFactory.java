package com.gallalia.cloudcampus.presenter;

import dagger.internal.Factory;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

/**
 * Every call to get builds a new ApkDownloadPresenter and sets its ApiService from the
 * provider. Nothing is cached.
 */
public final class ApkDownloadPresenterFactory implements Factory<ApkDownloadPresenter> {
  private final Provider<ApiService> provider;

  public ApkDownloadPresenterFactory(Provider<ApiService> provider) {  
	  this.provider = provider;  
  }

  @Override
  public ApkDownloadPresenter get() {
    ApkDownloadPresenter instance = new ApkDownloadPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<ApkDownloadPresenter> create(Provider<ApiService> provider) {
    return new ApkDownloadPresenterFactory(provider);
  }

  /** Proxies {@link ApkDownloadPresenter#ApkDownloadPresenter() ApkDownloadPresenter()}. */
  public static ApkDownloadPresenter newInstance() {
    // Unlike get, this sets no ApiService, so the caller has to inject members before use.
    return new ApkDownloadPresenter();
  }
}

package com.gallalia.cloudcampus.presenter;

import a.a.e;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

/**
 * Every call to get or b builds a new ApkDownloadPresenter and sets its ApiService from the
 * provider. Nothing is cached.
 */
public final class ApkDownloadPresenterFactory implements e {
  private final Provider<ApiService> provider;

  public ApkDownloadPresenterFactory(Provider<ApiService> provider) {  
	  this.provider = provider;  
  }

  @Override
  public Object b() {
    return get();
  }

  public ApkDownloadPresenter get() {
    ApkDownloadPresenter instance = new ApkDownloadPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, provider.b());
    return instance;
  }

  public static e<ApkDownloadPresenter> create(Provider<ApiService> provider) {
    return new ApkDownloadPresenterFactory(provider);
  }

  /** Proxies {@link ApkDownloadPresenter#ApkDownloadPresenter() ApkDownloadPresenter()}. */
  public static ApkDownloadPresenter newInstance() {
    // Unlike get, this sets no ApiService, so the caller has to inject members before use.
    return new ApkDownloadPresenter();
  }
}

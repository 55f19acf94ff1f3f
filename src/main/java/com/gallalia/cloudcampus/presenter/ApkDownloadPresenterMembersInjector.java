/*
 * Dagger members injector that sets the data manager on an existing ApkDownloadPresenter from the
 * stored ApiService provider.
 */
package com.gallalia.cloudcampus.presenter;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class ApkDownloadPresenterMembersInjector implements MembersInjector<ApkDownloadPresenter> {
  private final Provider<ApiService> provider;

  public ApkDownloadPresenterMembersInjector(Provider<ApiService> provider) {  
	  this.provider = provider;
  }

  public static MembersInjector<ApkDownloadPresenter> create(Provider<ApiService> provider) {
    return new ApkDownloadPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(ApkDownloadPresenter instance) {
    // provider.get runs on each injection, so the presenter receives whatever service the provider
    // returns at that moment.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

/*
 * Builds PublishPresenter instances for Dagger and performs both of their injections. The
 * ApiService data manager is set through BasePresenterMembersInjector, and the OkHttpClient
 * through PublishPresenterMembersInjector.injectHttpClient. Both providers are kept and queried
 * again on each get call.
 */
package com.gallalia.cloudcampus.api;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

public final class PublishPresenterFactory implements Factory<PublishPresenter> {
  private final Provider<ApiService> serviceProvider;
  private final Provider<OkHttpClient> httpClientProvider;

  public PublishPresenterFactory(
      Provider<ApiService> serviceProvider, Provider<OkHttpClient> httpClientProvider) {
    this.serviceProvider = serviceProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public PublishPresenter get() {
    // The presenter is constructed first, then given its data manager, then its HTTP client, so
    // both fields are set before get returns.
    PublishPresenter instance = new PublishPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    PublishPresenterMembersInjector.injectHttpClient(instance, httpClientProvider.get());
    return instance;
  }

  public static Factory<PublishPresenter> create(
      Provider<ApiService> serviceProvider, Provider<OkHttpClient> httpClientProvider) {
    // create only wraps the two providers in a new factory.
    return new PublishPresenterFactory(serviceProvider, httpClientProvider);
  }

  /** Proxies {@link PublishPresenter#PublishPresenter()} . */
  public static PublishPresenter newInstance() {
    // newInstance performs neither injection, so the data manager and httpClient are left for the
    // caller to set.
    return new PublishPresenter();
  }
}

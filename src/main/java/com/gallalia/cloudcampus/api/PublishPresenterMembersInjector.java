/*
 * Fills the two injected fields of an existing PublishPresenter: the data manager, from the
 * ApiService provider, and httpClient, from the OkHttpClient provider. The static injectHttpClient
 * helper is also what PublishPresenterFactory calls, so both paths set the field the same way.
 */
package com.gallalia.cloudcampus.api;

import javax.inject.Provider;

import dagger.MembersInjector;

import okhttp3.OkHttpClient;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

public final class PublishPresenterMembersInjector implements MembersInjector<PublishPresenter> {
  private final Provider<ApiService> serviceProvider;
  private final Provider<OkHttpClient> httpClientProvider;

  public PublishPresenterMembersInjector(
      Provider<ApiService> serviceProvider, Provider<OkHttpClient> httpClientProvider) {
    this.serviceProvider = serviceProvider;
    this.httpClientProvider = httpClientProvider;
  }

  public static MembersInjector<PublishPresenter> create(
      Provider<ApiService> serviceProvider, Provider<OkHttpClient> httpClientProvider) {
    return new PublishPresenterMembersInjector(serviceProvider, httpClientProvider);
  }

  @Override
  public void injectMembers(PublishPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(instance, serviceProvider.get());
    // The data manager is injected before the client, the same order PublishPresenterFactory uses.
    injectHttpClient(instance, httpClientProvider.get());
  }

  /**
   * This writes the package-visible field directly, so the method only compiles while it stays in
   * the same package as PublishPresenter.
   */
  public static void injectHttpClient(PublishPresenter instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}

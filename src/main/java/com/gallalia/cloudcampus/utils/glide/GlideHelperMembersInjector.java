/*
 * Dagger members injector for GlideHelper: it keeps a Provider of OkHttpClient and, on each
 * injectMembers call, asks the provider for a client and writes it into the instance's httpClient
 * field.
 */
package com.gallalia.cloudcampus.utils.glide;

import javax.inject.Provider;

import dagger.MembersInjector;
import okhttp3.OkHttpClient;

public final class GlideHelperMembersInjector implements MembersInjector<GlideHelper> {
  private final Provider<OkHttpClient> httpClientProvider;

  public GlideHelperMembersInjector(Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  public static MembersInjector<GlideHelper> create(Provider<OkHttpClient> httpClientProvider) {
    return new GlideHelperMembersInjector(httpClientProvider);
  }

  @Override
  public void injectMembers(GlideHelper instance) {
    injectHttpClient(instance, httpClientProvider.get());
  }

  /**
   * Static so the field can also be set with an explicit client, bypassing the provider.
   */
  public static void injectHttpClient(GlideHelper instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}

/*
 * Implements AppComponent by wiring ApplicationModule and NetworkModule factories into a chain of
 * cached providers. An OkHttpClient builder feeds the OkHttpClient; that client and a Retrofit
 * builder together feed Retrofit, which produces the ApiService. Every provider is wrapped in
 * DoubleCheck, so each object is created on its first get() and the same instance is returned
 * afterwards for the life of this component. The Builder must be given an ApplicationModule before
 * build(). All providers are set up in the constructor before any accessor can run.
 */
package com.gallalia.cloudcampus.inject.activity;

import com.gallalia.cloudcampus.app.BaseApplication;
import com.gallalia.cloudcampus.di.module.ApplicationModule;
import com.gallalia.cloudcampus.di.module.ApplicationModule_ProvideApplicationFactory;
import com.gallalia.cloudcampus.di.module.NetworkModule;
import com.gallalia.cloudcampus.di.module.NetworkModule_ProvideApiServiceFactory;
import com.gallalia.cloudcampus.di.module.NetworkModule_ProvideOkHttpClientBuilderFactory;
import com.gallalia.cloudcampus.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.gallalia.cloudcampus.di.module.NetworkModule_ProvideRetrofitBuilderFactory;
import com.gallalia.cloudcampus.di.module.NetworkModule_ProvideRetrofitFactory;
import com.gallalia.cloudcampus.utils.api.ApiService;
import com.gallalia.cloudcampus.utils.glide.GlideHelper;
import com.gallalia.cloudcampus.utils.glide.GlideHelperMembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<BaseApplication> baseApplicationProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> apiServiceProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result behind a lock, so repeated baseApplication() calls
    // return one object.
    this.baseApplicationProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));

    this.retrofitBuilderProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitBuilderFactory.create(builder.networkModule));

    this.okHttpClientBuilderProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientBuilderFactory.create(builder.networkModule));

    // Must be assigned before retrofitProvider below, because that factory captures
    // okHttpClientProvider when it is created; reversing the order would hand it a null provider.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(okHttpClientBuilderProvider));

    this.retrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule,
                retrofitBuilderProvider,
                okHttpClientProvider));

    this.apiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiServiceFactory.create(
                builder.networkModule, retrofitProvider));
  }

  @Override
  public BaseApplication baseApplication() {
    return baseApplicationProvider.get();
  }

  @Override
  public ApiService apiService() {
    return apiServiceProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return okHttpClientProvider.get();
  }



  @Override
  public void injectGlideHelper(GlideHelper imageLoader) {
    // Delegates to the private helper and discards the instance it returns.
    injectGlideHelper2(imageLoader);
  }

  private GlideHelper injectGlideHelper2(GlideHelper instance) {
    // Uses the same cached OkHttpClient provider that the Retrofit factory received, so image
    // loading and API calls share one client.
    GlideHelperMembersInjector.injectHttpClient(instance, okHttpClientProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private Builder() {}

    /**
     * applicationModule has no fallback and must be set first; networkModule falls back to a
     * no-argument NetworkModule.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull rejects null immediately, so a null module fails here rather than later in
     * build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}

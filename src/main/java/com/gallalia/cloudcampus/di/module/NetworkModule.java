/*
 * Builds the network stack as a chain of Singleton bindings. A Retrofit.Builder carries the base
 * URL, Gson conversion and RxJava2 call adaptation. An OkHttpClient is built from its own builder,
 * Retrofit joins the two, and ApiService is created by Retrofit from that interface.
 */
package com.gallalia.cloudcampus.di.module;

import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络: OkHttpClient, Retrofit与ApiService
 */
@Module
public class NetworkModule {

    //服务端地址的设置项, 未设置时用ApiService.baseUrl
    public static final String BASE_URL_PROPERTY = "cloudcampus.baseUrl";

    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitBuilder() {
        // The property is read when this builder is provided; Retrofit rejects a base URL whose
        // path does not end in '/'.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, ApiService.baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    @Provides
    @Singleton
    OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    @Provides
    @Singleton
    static OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // client() attaches the shared OkHttpClient before build(), so every ApiService call goes
        // through it.
        return builder.client(client).build();
    }

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}

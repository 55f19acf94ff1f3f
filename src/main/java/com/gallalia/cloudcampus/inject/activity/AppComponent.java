/*
 * Declares the singleton graph built from ApplicationModule and NetworkModule; its three provision
 * methods are all that dependent components can draw from it.
 */
package com.gallalia.cloudcampus.inject.activity;

import com.gallalia.cloudcampus.app.BaseApplication;
import com.gallalia.cloudcampus.di.module.ApplicationModule;
import com.gallalia.cloudcampus.di.module.NetworkModule;
import com.gallalia.cloudcampus.utils.api.ApiService;
import com.gallalia.cloudcampus.utils.glide.GlideHelper;

import javax.inject.Singleton;

import dagger.Component;
import okhttp3.OkHttpClient;

@Component(modules = {ApplicationModule.class, NetworkModule.class})
@Singleton
public interface AppComponent {

	BaseApplication baseApplication();

	OkHttpClient okHttpClient();

	ApiService apiService();

	// Members injection, not a provision method, so dependent components cannot reach it.
	void injectGlideHelper(GlideHelper imageLoader);
}

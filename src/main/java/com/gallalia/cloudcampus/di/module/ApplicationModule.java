/*
 * Exposes the BaseApplication given at construction as a Singleton binding, so one application
 * object is handed out throughout the graph.
 */
package com.gallalia.cloudcampus.di.module;

import com.gallalia.cloudcampus.app.BaseApplication;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * 提供Application
 */
@Module
public class ApplicationModule {

    private final BaseApplication application;

    public ApplicationModule(BaseApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    BaseApplication provideApplication() {
        return application;
    }
}

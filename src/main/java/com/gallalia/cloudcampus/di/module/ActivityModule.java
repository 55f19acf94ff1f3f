/*
 * Hands the Activity passed in at construction to the injection graph, scoped with ActivityScope
 * so a component reuses that same instance.
 */
package com.gallalia.cloudcampus.di.module;

import android.app.Activity;

import com.gallalia.cloudcampus.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 提供当前Activity
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return activity;
    }
}

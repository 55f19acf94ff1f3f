/*
 * Sets up process-wide state once at startup: the screen size in pixels, the application Context,
 * the file paths, logging, activity tracking and the root Dagger component. Static getters hand
 * these to code that has no Context of its own, so they return null if called before onCreate
 * runs.
 */
package com.gallalia.cloudcampus.app;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.gallalia.cloudcampus.di.module.ApplicationModule;
import com.gallalia.cloudcampus.di.module.NetworkModule;
import com.gallalia.cloudcampus.inject.activity.AppComponent;
import com.gallalia.cloudcampus.inject.activity.DaggerAppComponent;
import com.gallalia.cloudcampus.utils.ActivityStack;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * 应用入口: 创建全局注入组件, 记录屏幕尺寸与应用Context
 */
public class BaseApplication extends Application {

    public static int sWidthPixels;
    public static int sHeightPixels;

    private static Context sContext;
    private static AppComponent sAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The size is read once at startup, so these values do not follow later rotation or window
        // changes.
        sWidthPixels = metrics.widthPixels;
        sHeightPixels = metrics.heightPixels;
        AppConstants.PathConstants.init(this);
        // Clearing first leaves exactly one Android adapter, even if adapters were already added
        // in this process.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // From here on, ActivityStack receives lifecycle callbacks for every activity.
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        sAppComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .networkModule(new NetworkModule())
                .build();
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    public static Context getContext() {
        return sContext;
    }
}

/*
 * Keeps one SharedPreferences file for the app behind a lazily built instance tied to the current
 * application Context. Writes use apply, so they update the in-memory values at once and reach
 * disk in the background.
 */
package com.gallalia.cloudcampus.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallalia.cloudcampus.app.BaseApplication;

/**
 * SharedPreferences工具类
 */
public class SpUtils {

    private static final String SP_NAME = "cloud_campus";
    private static SpUtils instance;

    private final Context context;
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    //跟随当前的Application, 应用重建时重新获取
    public static synchronized SpUtils getInstance() {
        // The method is synchronized on the class, so concurrent first calls build only one
        // instance.
        Context context = BaseApplication.getContext();
        // Compares by reference, so any different Context object from BaseApplication replaces the
        // instance.
        if (instance == null || instance.context != context) {
            instance = new SpUtils(context);
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}

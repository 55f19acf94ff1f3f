/*
 * Returns Glide's RequestManager for an Activity, so its requests pause, resume and clear with
 * that Activity's lifecycle.
 */
package com.gallalia.cloudcampus.utils.glide;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 跟随页面生命周期的Glide请求
 */
public class GlideRequestManager {

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }
}

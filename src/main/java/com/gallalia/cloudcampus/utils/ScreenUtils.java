/*
 * Converts dp and sp to pixels with the system display metrics, so no Context is needed, and reads
 * the status bar height from the platform dimension resource.
 */
package com.gallalia.cloudcampus.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸换算工具类
 */
public class ScreenUtils {

    public static int dp2px(int dp) {
        // Adding 0.5 rounds to the nearest pixel, e.g. 3 dp at density 1.5 gives 5 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(int sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    //状态栏高度, 取不到时为0
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

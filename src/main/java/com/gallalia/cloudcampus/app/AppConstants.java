/*
 * Holds the app's file locations as static strings, all rooted at one base directory. They stay
 * null until init runs, so nothing may read them before the application has started.
 */
package com.gallalia.cloudcampus.app;

import android.content.Context;

import java.io.File;

/**
 * 应用常量
 */
public class AppConstants {

    /**
     * 文件目录, 都在应用自己的外部文件目录下(无需存储权限), 由BaseApplication初始化
     */
    public static class PathConstants {
        public static String BASE_PATH;
        //安装包下载目录, 下载与安装使用同一目录
        public static String APK_DIR;
        public static String DOWNLOAD_DIR;
        public static String CACHE_DIR;
        public static String COMPRESS_DIR;
        public static String DATA_CACHE_PATH;
        public static String IMAGE_CACHE_DIR;
        public static String IMAGE_CACHE_PATH;
        public static String IMAGE_DIR;

        /**
         * Uses the app-specific external files directory and falls back to internal storage when
         * getExternalFilesDir returns null, for example when external storage is unavailable. Only
         * the path strings are built here; no directory is created.
         */
        static void init(Context context) {
            File base = context.getExternalFilesDir(null);
            if (base == null) {
                base = context.getFilesDir();
            }
            BASE_PATH = base.getAbsolutePath();
            APK_DIR = BASE_PATH + "/download";
            // Both pairs of names point at the same directory, so changing APK_DIR or
            // IMAGE_CACHE_DIR moves the alias too.
            DOWNLOAD_DIR = APK_DIR;
            CACHE_DIR = BASE_PATH + "/cache";
            COMPRESS_DIR = BASE_PATH + "/compress";
            DATA_CACHE_PATH = BASE_PATH + "/dataCache";
            IMAGE_CACHE_DIR = BASE_PATH + "/imageCache";
            IMAGE_CACHE_PATH = IMAGE_CACHE_DIR;
            IMAGE_DIR = BASE_PATH + "/image";
        }
    }
}

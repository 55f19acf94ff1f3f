/*
 * Three-stage listener that ImageLoaderUtils.displayImageWithCallback calls around a single image
 * request.
 */
package com.gallalia.cloudcampus.utils;

/**
 * 图片加载过程回调
 */
public interface ImageLoadCallback {

    void onLoadStart();

    void onLoadSuccess();

    void onLoadFailed();
}

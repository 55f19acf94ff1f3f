/*
 * Holder for an OkHttpClient that is set by field injection, not passed to a constructor.
 */
package com.gallalia.cloudcampus.utils.glide;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * 图片加载所用的网络客户端, 由AppComponent.injectGlideHelper注入应用唯一的OkHttpClient
 */
public class GlideHelper {

    @Inject
    OkHttpClient httpClient;
}

/*
 * Loads a string path or url, or a drawable resource, into an ImageView through Glide, optionally
 * with a placeholder, a rounded-corner crop or progress callbacks. Each request is bound to its
 * target view through Glide.with(imageView), and the shared instance holds no state, so calls for
 * different views are independent.
 */
package com.gallalia.cloudcampus.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载工具类(Glide): 网络地址, 本地路径或资源图片
 */
public class ImageLoaderUtils {

    private static final ImageLoaderUtils instance = new ImageLoaderUtils();

    public static ImageLoaderUtils getInstance() {
        return instance;
    }

    //url可以是网络地址, 也可以是本地文件路径
    public void displayImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    //加载中和失败时显示占位图
    public void displayHeadImageWithPlaceholder(String url, int placeholderRes, ImageView imageView) {
        Glide.with(imageView).load(url)
                .apply(RequestOptions.placeholderOf(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    //圆角图片, radius单位dp
    public void displayRoundHeadImage(String url, int radius, ImageView imageView) {
        // CenterCrop runs first so the corners are rounded on the already cropped image; the
        // radius is floored at 1 px because RoundedCorners needs a positive value, e.g. radius 0
        // becomes 1 px while 4 dp at density 3 becomes 12 px.
        Glide.with(imageView).load(url)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(Math.max(1, ScreenUtils.dp2px(radius))))))
                .into(imageView);
    }

    public void displayResourceImage(int resId, ImageView imageView) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    public void displayImageWithCallback(String url, ImageView imageView, final ImageLoadCallback callback) {
        // Fires synchronously before the request starts, even when the image is then served from
        // memory.
        callback.onLoadStart();
        Glide.with(imageView).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onLoadFailed();
                // Returning false lets Glide go on to update the target as usual, so the image or
                // error drawable is still shown.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onLoadSuccess();
                return false;
            }
        }).into(imageView);
    }
}

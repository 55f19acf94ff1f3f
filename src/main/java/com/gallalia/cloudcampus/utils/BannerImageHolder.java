/*
 * One page of a ConvenientBanner: createView makes a centre-cropped ImageView and keeps it, and
 * UpdateUI loads the page's URL into that view through ImageLoaderUtils with the stored radius.
 */
package com.gallalia.cloudcampus.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * 轮播图的一页: 圆角图片, radius单位dp
 */
public class BannerImageHolder implements Holder<String> {

    private final int radius;
    private ImageView imageView;

    public BannerImageHolder(int radius) {
        this.radius = radius;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        // Relies on createView having already run on this holder; otherwise imageView is null.
        ImageLoaderUtils.getInstance().displayRoundHeadImage(url, radius, imageView);
    }
}

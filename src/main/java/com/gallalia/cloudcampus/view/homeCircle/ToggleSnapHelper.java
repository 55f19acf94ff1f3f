/*
 * LinearSnapHelper whose snapping can be switched off through the public snapDisabled flag, which
 * CarouselScaleController sets from its scroll listener.
 */
package com.gallalia.cloudcampus.view.homeCircle;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.view.View;

/**
 * RecyclerView注意事项：
 * 1、RecyclerView不能吸附到第一个Item上
 * 2、RecyclerView不能吸附到第最后一个Item上
 */
public class ToggleSnapHelper extends LinearSnapHelper {

    /**
     * 当且仅当此值为true时，禁用RecyclerView吸附
     */
    public boolean snapDisabled = false;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // A zero distance on both axes tells the snap helper that nothing needs to move, so the
        // list stays where it stopped.
        if(snapDisabled)
            return new int[]{0, 0};
        else
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}

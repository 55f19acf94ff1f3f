/*
 * RecyclerView that caps fling velocity on both axes before the normal fling runs, so any faster
 * swipe behaves like one at 8000.
 */
package com.gallalia.cloudcampus.view.homeCircle;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * @desc 可以限制滑动速率的RecyclerView
 */
public class SpeedRecyclerView extends RecyclerView {

    private static final int MAX_FLING_VELOCITY = 8000;
    private static final float SPEED_FACTOR = 0.5f;

    public SpeedRecyclerView(Context context){
        super(context);
    }
    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
    }
    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * Both values are clamped to plus or minus MAX_FLING_VELOCITY before they reach super.fling.
     */
    @Override
    public boolean fling(int velocityX, int velocityY){
        //限制滑动最大速度
        return super.fling(clampFling(velocityX), clampFling(velocityY));
    }

    /**
     * Keeps the sign and caps the size: 12000 becomes 8000, -9000 becomes -8000, and 0 stays 0
     * through the max branch.
     */
    private int clampFling(int velocity){
        if (velocity > 0)
            return Math.min(velocity, MAX_FLING_VELOCITY);
        else
            return Math.max(velocity, -MAX_FLING_VELOCITY);
    }
}

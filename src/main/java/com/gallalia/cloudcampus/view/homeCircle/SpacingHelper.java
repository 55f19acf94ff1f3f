/*
 * Sets width, padding and margins on carousel item views, so each page is narrower than the
 * RecyclerView and the first and last pages get extra outer space. Spacing values are converted
 * with ScreenUtils.sp2px on each call.
 */
package com.gallalia.cloudcampus.view.homeCircle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gallalia.cloudcampus.utils.ScreenUtils;

/**
 * 模拟间隔和占位的辅助类
 */
public class SpacingHelper {

    private int itemSpacing = 15; //dp
    private int edgeSpacing = 15; //dp

    public void adjustItemWidth(ViewGroup parent, View itemView){
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // With the defaults this subtracts sp2px(60) from the parent width, matching
        // CarouselScaleController's itemWidth, which is also its pageSize.
        layoutParams.width = parent.getWidth() - ScreenUtils.sp2px(2 * (itemSpacing + edgeSpacing));
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Every item gets itemSpacing padding on both sides. Only the first item gets a left margin,
     * and only the last a right margin, each of itemSpacing plus edgeSpacing, so a single item
     * gets both. Middle items have all margins reset to 0.
     */
    public void applyItemSpacing(View itemView, int itemPosition, int itemCount){
        int s = ScreenUtils.sp2px(itemSpacing);
        itemView.setPadding(s, 0, s, 0);
        int margin_l = itemPosition == 0? s + ScreenUtils.sp2px(edgeSpacing) : 0;
        int margin_r = itemPosition == itemCount - 1? s + ScreenUtils.sp2px(edgeSpacing) : 0;
        applyMargins(itemView, margin_l, 0, margin_r, 0);
    }

    private void applyMargins(View child, int margin_l, int margin_t, int margin_r, int margin_b) {
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        // Skips setLayoutParams when nothing has changed, since that call requests a new layout.
        if (lp.leftMargin != margin_l || lp.topMargin != margin_t || lp.rightMargin != margin_r
                || lp.bottomMargin != margin_b) {
            lp.setMargins(margin_l, margin_t, margin_r, margin_b);
            child.setLayoutParams(lp);
        }
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }
    public void setEdgeSpacing(int edgeSpacing) {
        this.edgeSpacing = edgeSpacing;
    }
}

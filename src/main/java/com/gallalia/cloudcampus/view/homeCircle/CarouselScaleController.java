/*
 * Follows a RecyclerView's horizontal scroll and scales items vertically, so the centered page is
 * full height and its neighbours are shorter. attachToRecyclerView registers a scroll listener
 * that adds each dx to scrollOffset, recomputes currentPage and rescales the views. It also
 * attaches a ToggleSnapHelper whose snapping is switched off when the list rests at either end.
 * Page size is only known after layout, so initSizes posts its measurement, and until that runs
 * both update methods return early. The spacing setters must be called before
 * attachToRecyclerView, because sizes are computed once there.
 */
package com.gallalia.cloudcampus.view.homeCircle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallalia.cloudcampus.utils.ScreenUtils;

/**
 * 模拟轮播缩放效果的控制器
 */
public class CarouselScaleController {
    private int recyclerWidth; //recyclerView的宽度 include padding
    private int itemWidth; //item的宽度 = recyclerWidth - 2 * (leftSpacing + rightSpacing)
    private int pageSize; //每一页实际滑动的距离或偏移量,等于 itemWidth

    private int currentPage;  //当前页码
    /**
     * Sum of every dx since attach, which is the horizontal distance from the first page; it is
     * never reset.
     */
    private int scrollOffset; //滑动偏移量

    /**
     * Height scale of a neighbour at rest; the centered page shrinks toward this value as it
     * scrolls away.
     */
    private float scaleFactor = 0.9f; //以一定的比例来缩放Item, 该值应小于 1.0f

    private Context context;
    private RecyclerView recyclerView;

    private ToggleSnapHelper snapHelper;

    /**
     * Read only inside initSizes, so a change made after that has run does not alter pageSize.
     */
    private int leftSpacing = 15; //左侧单边间隔
    private int rightSpacing = 15; //右侧单边间隔

    public CarouselScaleController(){
        snapHelper = new ToggleSnapHelper();
    }

    public void attachToRecyclerView(RecyclerView rv){
        recyclerView = rv;
        context = rv.getContext();
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Snapping stays off only while idle exactly at offset 0 or at
                // pageOffset(getAdapter().getItemCount() - 1). Any other scroll state turns it back on.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    /*
                       必须将ToggleSnapHelper设置为不吸附
                       若不设置ToggleSnapHelper为不吸附RecyclerView是绝对不会滚到第一个或者最后一个Item的
                     */
                    snapHelper.snapDisabled = scrollOffset == 0
                            || scrollOffset == pageOffset(rv.getAdapter().getItemCount() - 1);
                } else {
                    snapHelper.snapDisabled = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The page index must be updated before applyScale, because applyScale measures
                // progress relative to it.
                scrollOffset += dx;
                updateCurrentPage();
                applyScale();
            }
        });

        initSizes();
        snapHelper.attachToRecyclerView(rv); //设置吸附
    }

    private void initSizes(){
        // Posted so that getWidth returns the laid-out width rather than 0 before the first
        // layout.
        recyclerView.post(new Runnable() { //在elements绘制完再初始化参数
            @Override
            public void run() {
                recyclerWidth = recyclerView.getWidth();
                // With the default spacings this subtracts sp2px(2 * (15 + 15)) = sp2px(60) from
                // the width, the same formula SpacingHelper uses for item width.
                itemWidth = recyclerWidth - ScreenUtils.sp2px( 2 * (leftSpacing + rightSpacing));
                pageSize = itemWidth;
                // Restores the page set through setCurrentPage before attach.
                recyclerView.smoothScrollToPosition(currentPage); //请求滚到上一次的界面
                applyScale();
            }
        });
    }

    /**
     * Only stores the index; the list moves to it only through the posted scroll in initSizes.
     */
    public void setCurrentPage(int currentPage){
        this.currentPage = currentPage;
    }

    public int getCurrentPage(){
        return currentPage;
    }

    /**
     * page的offset = pageSize * page
     */
    private int pageOffset(int pageIndex){
        return pageSize * pageIndex;
    }

    private void updateCurrentPage(){
        if(pageSize <= 0) return;
        // The page changes once the offset is a full page away from the current page's start. With
        // pageSize 300 and page 0, an offset of 310 gives page 310 / 300 = 1.
        boolean pageChanged = Math.abs(scrollOffset - pageOffset(currentPage)) >= pageSize;
        if(pageChanged)
            currentPage = scrollOffset / pageSize;
    }

    private void applyScale(){
        if(pageSize <= 0) return;
        // Progress is the fraction of a page scrolled away from currentPage, with a floor of
        // 0.0001.
        double offsetParSize = Math.abs(scrollOffset - pageOffset(currentPage)) * 1.0 / pageSize;
        float progress = (float)Math.max(offsetParSize, 0.0001);

        View left = null, center, right = null;
        if(currentPage > 0)
            left =  recyclerView.getLayoutManager().findViewByPosition(currentPage - 1);
        center = recyclerView.getLayoutManager().findViewByPosition(currentPage);
        if(currentPage < recyclerView.getAdapter().getItemCount() - 1)
            right = recyclerView.getLayoutManager().findViewByPosition(currentPage + 1);

        // findViewByPosition returns null for positions that are not currently laid out, hence
        // these checks.
        if(left != null) {
            // Neighbours grow from scaleFactor to 1 as progress goes from 0 to 1, while the center
            // shrinks from 1 to scaleFactor; with 0.9 and progress 0.5, all three are at 0.95.
            left.setScaleY((1f - scaleFactor) * progress + scaleFactor);
        }

        if(center != null) {
            center.setScaleY((scaleFactor - 1f) * progress + 1f);
        }

        if(right != null) {
            right.setScaleY((1f - scaleFactor) * progress + scaleFactor);
        }
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }
    public void setLeftSpacing(int spacing) {
        leftSpacing = spacing;
    }
    public void setRightSpacing(int spacing) {
        rightSpacing = spacing;
    }
}

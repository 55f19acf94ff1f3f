/*
 * Horizontal scroll view for a swipe-to-reveal row: its single child wraps a content view
 * stretched to this view's width, followed by menu views. Dragging is left to
 * HorizontalScrollView, but every finger lift is taken over so the row settles fully open or fully
 * closed, and the open flag records which one. menuWidth, the scroll range, comes from the
 * measured widths.
 */
package com.gallalia.cloudcampus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 左滑显示菜单的条目: 唯一的子布局里第一个View是内容(与本View同宽), 其后是菜单.
 * 松手时滑过菜单一半则打开, 否则关闭; 轻点关闭已打开的菜单, 菜单关闭时轻点触发自定义点击.
 */
public class SlidingMenu extends HorizontalScrollView {

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean open;
    private OnCustomClickListener customClickListener;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup wrapper = (ViewGroup) getChildAt(0);
            if (wrapper.getChildCount() > 0) {
                // Stretching the content to this view's width keeps the menu just off screen until
                // the row is scrolled.
                wrapper.getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int menuWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        // E.g. a 1320 px wrapper in a 1080 px view gives a 240 px menu; before layout both widths
        // are 0 and so is the result.
        return Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A lift within touchSlop of the down point on both axes counts as a tap.
                boolean tap = Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop;
                if (tap) {
                    if (open) {
                        close();
                    } else if (customClickListener != null) {
                        customClickListener.onCustomClick();
                    }
                } else if (getScrollX() >= menuWidth() / 2) {
                    open();
                } else {
                    close();
                }
                // Consuming the lift keeps HorizontalScrollView from flinging, so the smooth
                // scroll chosen above sets the final position.
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void open() {
        open = true;
        smoothScrollTo(menuWidth(), 0);
    }

    public void close() {
        open = false;
        smoothScrollTo(0, 0);
    }

    public boolean isOpen() {
        return open;
    }

    public void setCustomOnClickListener(OnCustomClickListener listener) {
        customClickListener = listener;
    }

    public interface OnCustomClickListener {
        void onCustomClick();
    }
}

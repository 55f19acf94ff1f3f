package com.miveza.views.bottomBar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏: 布局中的每个子View(标题文字加顶部图标的TextView)是一个标签.
 * 选中的标签用选中颜色显示, 标签右上角可显示未读数.
 */
public class BottomBar extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int activeTabColor = Color.BLUE;
    private Tab selectedTab;
    private OnTabItemClickListener tabItemClickListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        badgePaint.setColor(Color.RED);
        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
        badgeTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final Tab tab = new Tab(getChildAt(i));
            final int position = i;
            tabs.add(tab);
            tab.view.setOnClickListener(v -> {
                if (tabItemClickListener != null) {
                    tabItemClickListener.onTabItemClick(position);
                }
            });
        }
        if (!tabs.isEmpty()) {
            setItemSel(tabs.get(0));
        }
    }

    public void setActiveTabColor(int color) {
        activeTabColor = color;
        if (selectedTab != null) {
            setItemSel(selectedTab);
        }
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        tabItemClickListener = listener;
    }

    public Tab getTabAt(int position) {
        return tabs.get(position);
    }

    public void setItemSel(Tab tab) {
        selectedTab = tab;
        for (Tab item : tabs) {
            item.setActive(item == tab);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (Tab tab : tabs) {
            if (tab.badgeCount <= 0) {
                continue;
            }
            float cx = tab.view.getLeft() + tab.view.getWidth() * 0.5f + radius * 1.5f;
            float cy = tab.view.getTop() + radius;
            canvas.drawCircle(cx, cy, radius, badgePaint);
            String text = tab.badgeCount > 99 ? "99+" : String.valueOf(tab.badgeCount);
            canvas.drawText(text, cx, cy - (badgeTextPaint.ascent() + badgeTextPaint.descent()) / 2, badgeTextPaint);
        }
    }

    public interface OnTabItemClickListener {
        void onTabItemClick(int position);
    }

    /**
     * 一个标签: 其View和未读数
     */
    public class Tab {
        private final View view;
        private final ColorStateList normalColor;
        private int badgeCount;

        Tab(View view) {
            this.view = view;
            normalColor = view instanceof TextView ? ((TextView) view).getTextColors() : null;
        }

        void setActive(boolean active) {
            view.setSelected(active);
            if (!(view instanceof TextView)) {
                return;
            }
            TextView textView = (TextView) view;
            if (active) {
                textView.setTextColor(activeTabColor);
            } else {
                textView.setTextColor(normalColor);
            }
            for (Drawable drawable : textView.getCompoundDrawables()) {
                if (drawable == null) {
                    continue;
                }
                if (active) {
                    drawable.mutate().setColorFilter(activeTabColor, PorterDuff.Mode.SRC_IN);
                } else {
                    drawable.clearColorFilter();
                }
            }
        }

        //0及以下不显示
        public void setBadgeCount(int count) {
            badgeCount = count;
            invalidate();
        }
    }
}

/*
 * Tells the sticky header decoration which children pin and their view type.
 */
package com.miveza.views.sticky;

import android.view.View;

/**
 * 用来在StickyHeaderDecoration绘制时判断屏幕中你想要当做头标题的view的。
 */


public interface HeaderChecker {
    boolean isStickyView(View view);

    int getViewType();
}

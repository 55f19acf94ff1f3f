package com.miveza.views.sticky;

import android.view.View;

/**
 * 根据view的tag来判断是否是可以吸附的布局
 */

public class TagHeaderChecker implements HeaderChecker {
    @Override
    public boolean isStickyView(View view) {
        // A child is sticky only when its tag is Boolean true; any other tag, or none, is not sticky.
        return Boolean.TRUE.equals(view.getTag());
    }

    @Override
    public int getViewType() {
        return 11;
    }
}

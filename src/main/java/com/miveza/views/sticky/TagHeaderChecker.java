package com.miveza.views.sticky;

import android.view.View;

/**
 * 根据view的tag来判断是否是可以吸附的布局
 */

public class TagHeaderChecker implements HeaderChecker {
    @Override
    public boolean isStickyView(View view) {
        // Every child checked must carry a Boolean tag, since a null tag throws on unboxing.
        return (boolean) view.getTag();
    }

    @Override
    public int getViewType() {
        return 11;
    }
}

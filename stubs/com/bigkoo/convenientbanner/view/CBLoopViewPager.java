// Stand-in for Android-ConvenientBanner (com.bigkoo.convenientbanner), not served by Maven Central.
package com.bigkoo.convenientbanner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;

/** The banner's pager. */
public class CBLoopViewPager extends ViewPager {

    public CBLoopViewPager(Context context) {
        super(context);
    }
}

// Stand-in for Android-ConvenientBanner (com.bigkoo.convenientbanner), not served by Maven Central.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    /** position is the index in the data list, not the looping pager's position. */
    void onItemClick(int position);
}

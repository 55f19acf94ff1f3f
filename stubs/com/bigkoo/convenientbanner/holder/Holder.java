// Stand-in for Android-ConvenientBanner (com.bigkoo.convenientbanner), not served by Maven Central.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Builds one page view and fills it with the data of a position. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}

/*
 * Attaches the four views that OpenBigPicActivity reads to the views with matching ids, and later
 * clears them. The one-argument constructor searches from the activity's decor view.
 * findRequiredViewAsType throws an exception when an id is missing or has another type, and it
 * names the field in the message.
 */
package com.gallalia.cloudcampus.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;

public class OpenBigPicActivity_ViewBinding implements Unbinder {
  private OpenBigPicActivity target;

  @UiThread
  public OpenBigPicActivity_ViewBinding(OpenBigPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBigPicActivity_ViewBinding(OpenBigPicActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPageIndicator'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mTvDescribe'", TextView.class);
    target.mVpImages = Utils.findRequiredViewAsType(source, R.id.pages, "field 'mVpImages'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBigPicActivity target = this.target;
    // unbind may run only once: the target is dropped first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mPageIndicator = null;
    target.mTvDescribe = null;
    target.mVpImages = null;
  }
}

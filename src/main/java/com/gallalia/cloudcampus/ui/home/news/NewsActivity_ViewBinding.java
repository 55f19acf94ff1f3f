/*
 * Looks up the tab strip and the pager of NewsActivity by id and assigns them to its fields,
 * searching from the decor view unless a root is supplied. unbind sets the target and both fields
 * to null and throws if the bindings were already cleared.
 */
package com.gallalia.cloudcampus.ui.home.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallalia.cloudcampus.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here rather than later in showNewsList.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mVpPages = Utils.findRequiredViewAsType(source, R.id.collection_vp_pages, "field 'mVpPages'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpPages = null;
  }
}

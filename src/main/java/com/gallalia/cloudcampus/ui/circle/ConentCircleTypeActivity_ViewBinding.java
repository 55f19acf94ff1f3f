/*
 * Finds the three views of ConentCircleTypeActivity's layout and assigns them to its fields, then
 * clears them again. The one-argument constructor searches the window's decor view. unbind sets
 * the fields to null and can succeed only once.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;

public class ConentCircleTypeActivity_ViewBinding implements Unbinder {
  private ConentCircleTypeActivity target;

  @UiThread
  public ConentCircleTypeActivity_ViewBinding(ConentCircleTypeActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConentCircleTypeActivity_ViewBinding(ConentCircleTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another view type. The quoted text
    // names the field in that error.
    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'mLlRootView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConentCircleTypeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRootView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

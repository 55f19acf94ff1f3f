/*
 * Binds CircleTypeActivity's RecyclerView and SmartRefreshLayout fields by id under a root view,
 * which defaults to the window's decor view. Both ids are required. unbind nulls both fields and
 * throws if called a second time.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;

public class CircleTypeActivity_ViewBinding implements Unbinder {
  private CircleTypeActivity target;

  @UiThread
  public CircleTypeActivity_ViewBinding(CircleTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleTypeActivity_ViewBinding(CircleTypeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

/*
 * Connects SemesterListActivity's RecyclerView and SmartRefreshLayout fields to views in its
 * layout, and clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view, and the two-argument form takes any root view.
 */
package com.gallalia.cloudcampus.ui.home.searchAchievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;

public class SemesterListActivity_ViewBinding implements Unbinder {
  private SemesterListActivity target;

  @UiThread
  public SemesterListActivity_ViewBinding(SemesterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SemesterListActivity_ViewBinding(SemesterListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is missing or the view
    // has another type, so a layout without either view fails here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SemesterListActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

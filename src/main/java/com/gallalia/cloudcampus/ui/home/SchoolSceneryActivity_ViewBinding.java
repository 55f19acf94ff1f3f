/*
 * Binds the recycler view and refresh layout of a SchoolSceneryActivity to its fields, and unbind
 * sets both back to null, once per binding.
 */
package com.gallalia.cloudcampus.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;

public class SchoolSceneryActivity_ViewBinding implements Unbinder {
  private SchoolSceneryActivity target;

  @UiThread
  public SchoolSceneryActivity_ViewBinding(SchoolSceneryActivity target) {
    // With no root given, views are looked up under the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolSceneryActivity_ViewBinding(SchoolSceneryActivity target, View source) {
    this.target = target;

    // Both ids must exist in the activity's layout with these types, or the lookup throws and
    // names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolSceneryActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

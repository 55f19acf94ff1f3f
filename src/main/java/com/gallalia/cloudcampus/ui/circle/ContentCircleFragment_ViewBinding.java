/*
 * Finds the RecyclerView and SmartRefreshLayout of ContentCircleFragment's layout under the given
 * root view and assigns them to its fields. unbind sets the fields to null and throws if it is
 * called a second time.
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

public class ContentCircleFragment_ViewBinding implements Unbinder {
  private ContentCircleFragment target;

  @UiThread
  public ContentCircleFragment_ViewBinding(ContentCircleFragment target, View source) {
    this.target = target;

    // Both views are required. A missing id or a wrong view type fails here, and the quoted text
    // names the field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentCircleFragment target = this.target;
    // target is set to null on the first unbind, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

/*
 * Binds HistoryActivity's history RecyclerView field to its view by id, and clears it on unbind.
 */
package com.gallalia.cloudcampus.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's layout
    // is set, or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.mRlHisList = Utils.findRequiredViewAsType(source, R.id.rvHistoryList, "field 'mRlHisList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlHisList = null;
  }
}

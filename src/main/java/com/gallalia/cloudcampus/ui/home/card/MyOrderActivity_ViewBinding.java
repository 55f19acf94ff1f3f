/*
 * Finds the expandable order list of MyOrderActivity by id in the root view. On unbind it clears
 * that field and drops the activity reference; a second unbind throws IllegalStateException.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The search starts from the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.mElvOrderList = Utils.findRequiredViewAsType(source, R.id.cardOrder_elv_all, "field 'mElvOrderList'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mElvOrderList = null;
  }
}

/*
 * Finds the RecyclerView with id rv_app_list and assigns it to the activity's mRvAppList. unbind
 * clears that field and drops the activity reference.
 */
package com.gallalia.cloudcampus.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;

public class EditHomeMenuActivity_ViewBinding implements Unbinder {
  private EditHomeMenuActivity target;

  @UiThread
  public EditHomeMenuActivity_ViewBinding(EditHomeMenuActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditHomeMenuActivity_ViewBinding(EditHomeMenuActivity target, View source) {
    this.target = target;

    target.mRvAppList = Utils.findRequiredViewAsType(source, R.id.rv_app_list, "field 'mRvAppList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditHomeMenuActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAppList = null;
  }
}

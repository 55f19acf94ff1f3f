/*
 * Binds SearchInfoActivity's single RecyclerView field to its layout view and clears it again on
 * unbind. The one-argument constructor searches the window's decor view. unbind throws if called a
 * second time, because target is cleared on the first call.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;

public class SearchInfoActivity_ViewBinding implements Unbinder {
  private SearchInfoActivity target;

  @UiThread
  public SearchInfoActivity_ViewBinding(SearchInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchInfoActivity_ViewBinding(SearchInfoActivity target, View source) {
    this.target = target;

    target.mRvSearchInfo = Utils.findRequiredViewAsType(source, R.id.tv_searchInfo, "field 'mRvSearchInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearchInfo = null;
  }
}

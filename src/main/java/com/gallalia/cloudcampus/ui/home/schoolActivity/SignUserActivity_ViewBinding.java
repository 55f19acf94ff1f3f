/*
 * ButterKnife binding for SignUserActivity. The constructors find the RecyclerView and the refresh
 * layout, using the window decor view as the root by default. unbind may run only once and then
 * nulls both fields.
 */
package com.gallalia.cloudcampus.ui.home.schoolActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;

public class SignUserActivity_ViewBinding implements Unbinder {
  private SignUserActivity target;

  @UiThread
  public SignUserActivity_ViewBinding(SignUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUserActivity_ViewBinding(SignUserActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or holds a view of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {

    SignUserActivity target = this.target;
    // A repeated unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

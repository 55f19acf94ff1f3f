/*
 * ButterKnife binding for SchoolActivityActivity. The constructors look up the list and the
 * refresh layout, searching the window decor view when no root is given. unbind, allowed once,
 * clears the target and then nulls both fields.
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

public class SchoolActivityActivity_ViewBinding implements Unbinder {
  private SchoolActivityActivity target;

  @UiThread
  public SchoolActivityActivity_ViewBinding(SchoolActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolActivityActivity_ViewBinding(SchoolActivityActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // Throws if the id is missing or the view is not a SmartRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {

    SchoolActivityActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefreshLayout = null;
  }
}

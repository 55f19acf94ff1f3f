/*
 * Connects the member fragment to its views. The constructor looks up the recycler view and the
 * refresh layout in the inflated layout, and ButterKnife's required lookup throws if either id is
 * missing or has another type. unbind nulls both fields and the target so the fragment's views can
 * be released.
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

public class AdminFriendFragment_ViewBinding implements Unbinder
{
  private AdminFriendFragment target;

  @UiThread
  public AdminFriendFragment_ViewBinding(AdminFriendFragment target, View source)
  {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    AdminFriendFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

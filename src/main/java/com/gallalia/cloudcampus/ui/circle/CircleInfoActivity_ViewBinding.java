/*
 * Binds CircleInfoActivity's eight view fields by looking up their ids under a root view and
 * assigning the results to the activity. Utils.findRequiredViewAsType fails when a view is missing
 * or has the wrong type, so the layout must contain every id. unbind nulls all eight fields and
 * clears the target, and it must run only once.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;

public class CircleInfoActivity_ViewBinding implements Unbinder {
  private CircleInfoActivity target;

  @UiThread
  public CircleInfoActivity_ViewBinding(CircleInfoActivity target) {
    // With no root given, the activity window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleInfoActivity_ViewBinding(CircleInfoActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    target.mLlCommon = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'mLlCommon'", LinearLayout.class);
    target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
    target.mLlZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'mLlZan'", LinearLayout.class);
    target.mLlMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
    target.mTvCommon = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvCommon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleInfoActivity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLlShare = null;
    target.mLlCommon = null;
    target.mTvZan = null;
    target.mLlZan = null;
    target.mLlMore = null;
    target.mTvCommon = null;
  }
}

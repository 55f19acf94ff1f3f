/*
 * Binds and releases the five views that SchoolYpActivity reads through its fields. The
 * constructor finds each one by id under a root view and stores it in the activity. unbind nulls
 * those fields and the stored target, so the binding can't be unbound twice.
 */
package com.gallalia.cloudcampus.ui.home.yp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;

public class SchoolYpActivity_ViewBinding implements Unbinder {
  private SchoolYpActivity target;

  @UiThread
  public SchoolYpActivity_ViewBinding(SchoolYpActivity target) {
    // The decor view is the root, so every view in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolYpActivity_ViewBinding(SchoolYpActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another view type, naming the quoted field in
    // the message.
    target.mYpSearch = Utils.findRequiredViewAsType(source, R.id.yp_search, "field 'mYpSearch'", TextView.class);
    target.mKeyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'mKeyword'", EditText.class);
    target.mSelCollection = Utils.findRequiredViewAsType(source, R.id.selCollection, "field 'mSelCollection'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolYpActivity target = this.target;
    // target is nulled first, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYpSearch = null;
    target.mKeyword = null;
    target.mSelCollection = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

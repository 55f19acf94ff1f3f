/*
 * Binds and releases the five views that NearYpActivity reads through its fields. The constructor
 * looks each view up by id under a root view and stores it in the activity. unbind clears those
 * fields and the stored target, after which this binding can't be unbound again.
 */
package com.gallalia.cloudcampus.ui.home.yp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.view.menuList.MenuListView;

public class NearYpActivity_ViewBinding implements Unbinder {
  private NearYpActivity target;

  @UiThread
  public NearYpActivity_ViewBinding(NearYpActivity target) {
    // The window's decor view serves as root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearYpActivity_ViewBinding(NearYpActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that error message.
    target.mKeyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'mKeyword'", EditText.class);
    target.mSelCollection = Utils.findRequiredViewAsType(source, R.id.selCollection, "field 'mSelCollection'", ImageView.class);
    target.mMvNearypType = Utils.findRequiredViewAsType(source, R.id.mv_nearyp_type, "field 'mMvNearypType'", MenuListView.class);
    target.mTvNearypInfo = Utils.findRequiredViewAsType(source, R.id.tv_nearyp_info, "field 'mTvNearypInfo'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearYpActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKeyword = null;
    target.mSelCollection = null;
    target.mMvNearypType = null;
    target.mTvNearypInfo = null;
    target.mRefreshLayout = null;
  }
}

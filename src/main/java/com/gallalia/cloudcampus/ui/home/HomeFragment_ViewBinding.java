/*
 * Binds the views of a HomeFragment layout to its fields, then clears them again. The constructor
 * looks up each view by id under the given source view and assigns it, already typed, to the
 * matching field. unbind later sets all those fields back to null and drops the fragment, so each
 * binding can be unbound only once.
 */
package com.gallalia.cloudcampus.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.view.homeCircle.SpeedRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; it becomes null once unbind has run, and that null is
   * how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Only this two-argument form exists here, so the caller must pass the fragment's inflated root
   * view as source, on the UI thread.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing under source or its
    // view has another type, so the layout must hold every id bound below.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mTopBanner'", ConvenientBanner.class);
    target.mMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg_1, "field 'mMsg1'", TextView.class);
    target.mMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg_2, "field 'mMsg2'", TextView.class);
    target.mIvMsg1 = Utils.findRequiredViewAsType(source, R.id.iv_msg_icon1, "field 'mIvMsg1'", ImageView.class);
    target.mIvMsg2 = Utils.findRequiredViewAsType(source, R.id.iv_msg_icon2, "field 'mIvMsg2'", ImageView.class);
    target.mLlMsg1 = Utils.findRequiredViewAsType(source, R.id.ll_msg1, "field 'mLlMsg1'", LinearLayout.class);
    target.mLlMsg2 = Utils.findRequiredViewAsType(source, R.id.ll_msg2, "field 'mLlMsg2'", LinearLayout.class);
    target.mVpHomeApp = Utils.findRequiredViewAsType(source, R.id.mVpHomeApp, "field 'mVpHomeApp'", ViewPager.class);
    target.mLlDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'mLlDot'", LinearLayout.class);
    target.mIvTui1 = Utils.findRequiredViewAsType(source, R.id.iv_tui1, "field 'mIvTui1'", ImageView.class);
    target.mIvTui2 = Utils.findRequiredViewAsType(source, R.id.iv_tui2, "field 'mIvTui2'", ImageView.class);
    target.mSrvCirecle = Utils.findRequiredViewAsType(source, R.id.srv_circle, "field 'mSrvCirecle'", SpeedRecyclerView.class);
    target.mRvHotActivity = Utils.findRequiredViewAsType(source, R.id.rv_hot_activity, "field 'mRvHotActivity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the fragment to a local before nulling the field lets the fields below still be
    // cleared after the binding lets go of it.
    HomeFragment target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the old views are no longer held through the fragment, and any later use of
    // these fields in the fragment sees null.
    target.mRefreshLayout = null;
    target.mTopBanner = null;
    target.mMsg1 = null;
    target.mMsg2 = null;
    target.mIvMsg1 = null;
    target.mIvMsg2 = null;
    target.mLlMsg1 = null;
    target.mLlMsg2 = null;
    target.mVpHomeApp = null;
    target.mLlDot = null;
    target.mIvTui1 = null;
    target.mIvTui2 = null;
    target.mSrvCirecle = null;
    target.mRvHotActivity = null;
  }
}

/*
 * Binds the two RecyclerView fields of a RechargeActivity to views in its layout and later clears
 * them. The ids begin with tv_ but are looked up and cast as RecyclerView, so a layout change that
 * swaps either view for another type fails at once in the constructor. unbind nulls both fields
 * and may run only once.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.mRvRechargeNum = Utils.findRequiredViewAsType(source, R.id.tv_recharge_num, "field 'mRvRechargeNum'", RecyclerView.class);
    target.mRvRechargeLog = Utils.findRequiredViewAsType(source, R.id.tv_recharge_log, "field 'mRvRechargeLog'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // Once target has been cleared, a repeat unbind call throws here, not silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRechargeNum = null;
    target.mRvRechargeLog = null;
  }
}

/*
 * Binds SignActivity's eight view fields to views looked up by id and clears them again on unbind;
 * the one-argument constructor uses the window's decor view as the search root.
 */
package com.gallalia.cloudcampus.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the layout and the field types must match.
    target.mTvUername = Utils.findRequiredViewAsType(source, R.id.tvUername, "field 'mTvUername'", TextView.class);
    target.mTvSingAdd = Utils.findRequiredViewAsType(source, R.id.tvSingAdd, "field 'mTvSingAdd'", TextView.class);
    target.mTvMonthCount = Utils.findRequiredViewAsType(source, R.id.tvMonthCount, "field 'mTvMonthCount'", TextView.class);
    target.mRlShowHistory = Utils.findRequiredViewAsType(source, R.id.rlShowHistory, "field 'mRlShowHistory'", RelativeLayout.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'mTvLevel'", TextView.class);
    target.mRlShowLevel = Utils.findRequiredViewAsType(source, R.id.rlShowLevel, "field 'mRlShowLevel'", RelativeLayout.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'mTvIntegral'", TextView.class);
    target.mRlShowIntegral = Utils.findRequiredViewAsType(source, R.id.rlShowIntegral, "field 'mRlShowIntegral'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTvUername = null;
    target.mTvSingAdd = null;
    target.mTvMonthCount = null;
    target.mRlShowHistory = null;
    target.mTvLevel = null;
    target.mRlShowLevel = null;
    target.mTvIntegral = null;
    target.mRlShowIntegral = null;
  }
}

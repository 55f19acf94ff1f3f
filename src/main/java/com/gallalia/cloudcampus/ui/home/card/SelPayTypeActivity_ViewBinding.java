/*
 * Binds the amount label and pay button of SelPayTypeActivity into its fields by id, and clears
 * them on unbind.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;

public class SelPayTypeActivity_ViewBinding implements Unbinder {
  private SelPayTypeActivity target;

  @UiThread
  public SelPayTypeActivity_ViewBinding(SelPayTypeActivity target) {
    // The decor view is the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelPayTypeActivity_ViewBinding(SelPayTypeActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has another type.
    target.mTvPayNums = Utils.findRequiredViewAsType(source, R.id.recharge_tv_payAmt, "field 'mTvPayNums'", TextView.class);
    target.mPvPay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'mPvPay'", MyPressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelPayTypeActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayNums = null;
    target.mPvPay = null;
  }
}

/*
 * Binds the eight TextView fields of an OrderInfoDetailsActivity to views in its layout, and later
 * clears them. The one-argument constructor searches the activity's window decor view. The
 * two-argument constructor searches any root it is given, looks up each id and casts the result to
 * TextView. unbind releases the activity and nulls every field, so the activity's TextView fields
 * must not be touched after it runs.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;

public class OrderInfoDetailsActivity_ViewBinding implements Unbinder {
  private OrderInfoDetailsActivity target;

  @UiThread
  public OrderInfoDetailsActivity_ViewBinding(OrderInfoDetailsActivity target) {
    // Uses the decor view as the root so that every view id in the activity's window can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoDetailsActivity_ViewBinding(OrderInfoDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once with an exception naming the field when the id is
    // absent or the view is not a TextView, rather than leaving a null field to fail later.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.orderInfoDetails_tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvCardNo = Utils.findRequiredViewAsType(source, R.id.orderInfoDetails_tv_cardNo, "field 'mTvCardNo'", TextView.class);
    target.mTvShuoming = Utils.findRequiredViewAsType(source, R.id.orderInfoDetails_tv_shuoming, "field 'mTvShuoming'", TextView.class);
    target.mTvorderNo = Utils.findRequiredViewAsType(source, R.id.orderInfoDetails_tv_orderNo, "field 'mTvorderNo'", TextView.class);
    target.mTvprice = Utils.findRequiredViewAsType(source, R.id.orderInfoDetails_tv_price, "field 'mTvprice'", TextView.class);
    target.mTvchannel = Utils.findRequiredViewAsType(source, R.id.orderInfoDetails_tv_channel, "field 'mTvchannel'", TextView.class);
    target.mTvtime = Utils.findRequiredViewAsType(source, R.id.orderInfoDetails_tv_time, "field 'mTvtime'", TextView.class);
    target.mTvpaySta = Utils.findRequiredViewAsType(source, R.id.orderInfoDetails_tv_paySta, "field 'mTvpaySta'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoDetailsActivity target = this.target;
    // A second unbind call finds target already null and throws here, so each binding may be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.mTvCardNo = null;
    target.mTvShuoming = null;
    target.mTvorderNo = null;
    target.mTvprice = null;
    target.mTvchannel = null;
    target.mTvtime = null;
    target.mTvpaySta = null;
  }
}

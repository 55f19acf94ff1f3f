/*
 * Binds the nine view fields of a QuanCunPayActivity to views in its layout and later clears them.
 * The one-argument constructor searches the activity's window decor view. The two-argument one
 * searches any given root, looking up each id and casting the view to the field's declared type,
 * which includes the custom MyEditText and MyPressView widgets. unbind releases the activity and
 * nulls every field, and it may run only once.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveza.views.MyEditText;
import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;

public class QuanCunPayActivity_ViewBinding implements Unbinder {
  private QuanCunPayActivity target;

  @UiThread
  public QuanCunPayActivity_ViewBinding(QuanCunPayActivity target) {
    // Searching from the decor view finds views anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanCunPayActivity_ViewBinding(QuanCunPayActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type, so a layout change surfaces here and not as a later null dereference.
    target.mTvPayAmt = Utils.findRequiredViewAsType(source, R.id.tv_payAmt, "field 'mTvPayAmt'", TextView.class);
    target.mBankCard = Utils.findRequiredViewAsType(source, R.id.bankCard, "field 'mBankCard'", RecyclerView.class);
    target.mCardLostPbNoCard = Utils.findRequiredViewAsType(source, R.id.cardLost_pb_noCard, "field 'mCardLostPbNoCard'", TextView.class);
    target.mEtCardPwd = Utils.findRequiredViewAsType(source, R.id.et_card_pwd, "field 'mEtCardPwd'", MyEditText.class);
    target.mCardLostIvCaptcha = Utils.findRequiredViewAsType(source, R.id.cardLost_iv_captcha, "field 'mCardLostIvCaptcha'", ImageView.class);
    // The field mPbLoadCode is bound to the id cardLost_pb_loadeCaptcha; the field name and the id
    // differ, so a rename must change both.
    target.mPbLoadCode = Utils.findRequiredViewAsType(source, R.id.cardLost_pb_loadeCaptcha, "field 'mPbLoadCode'", ProgressBar.class);
    target.mTvChangeCode = Utils.findRequiredViewAsType(source, R.id.tv_change_code, "field 'mTvChangeCode'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", MyEditText.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'mCommit'", MyPressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanCunPayActivity target = this.target;
    // Clearing target first makes any later unbind call throw, so the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayAmt = null;
    target.mBankCard = null;
    target.mCardLostPbNoCard = null;
    target.mEtCardPwd = null;
    target.mCardLostIvCaptcha = null;
    target.mPbLoadCode = null;
    target.mTvChangeCode = null;
    target.mEtCode = null;
    target.mCommit = null;
  }
}

/*
 * Binds and releases the sixteen view fields of CardHomeActivity. The constructor looks up each id
 * in the root view and casts the view to its field's type. Utils.findRequiredViewAsType fails with
 * the quoted field name when a view is missing or has the wrong class, so a layout change that
 * drops or retypes one of these ids stops the screen from opening. unbind clears target first and
 * then sets every field to null; after that, any callback that touches these fields meets null.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;

public class CardHomeActivity_ViewBinding implements Unbinder {
  private CardHomeActivity target;

  @UiThread
  public CardHomeActivity_ViewBinding(CardHomeActivity target) {
    // Without an explicit root, the lookups start from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardHomeActivity_ViewBinding(CardHomeActivity target, View source) {
    this.target = target;

    // Each id and view type here must match the @BindView annotation on the matching activity
    // field. The quoted name appears in the error when a lookup fails.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mTvExit = Utils.findRequiredViewAsType(source, R.id.tvExit, "field 'mTvExit'", TextView.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'mIvUserHead'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    target.mSchoolCardIvMoney = Utils.findRequiredViewAsType(source, R.id.schoolCard_iv_money, "field 'mSchoolCardIvMoney'", ImageView.class);
    target.mSchoolCardTvCanUserMoney = Utils.findRequiredViewAsType(source, R.id.schoolCard_tv_canUserMoney, "field 'mSchoolCardTvCanUserMoney'", TextView.class);
    target.mSchoolCardTvMoney = Utils.findRequiredViewAsType(source, R.id.schoolCard_tv_money, "field 'mSchoolCardTvMoney'", TextView.class);
    target.mSchoolCardTvElectron = Utils.findRequiredViewAsType(source, R.id.schoolCard_tv_electron, "field 'mSchoolCardTvElectron'", TextView.class);
    target.mCardHomeFrgLlRecharge = Utils.findRequiredViewAsType(source, R.id.cardHomeFrg_ll_recharge, "field 'mCardHomeFrgLlRecharge'", LinearLayout.class);
    target.mCardHomeFrgLlDetails = Utils.findRequiredViewAsType(source, R.id.cardHomeFrg_ll_details, "field 'mCardHomeFrgLlDetails'", LinearLayout.class);
    target.mCardHomeFrgLlChangePwd = Utils.findRequiredViewAsType(source, R.id.cardHomeFrg_ll_changePwd, "field 'mCardHomeFrgLlChangePwd'", LinearLayout.class);
    target.mCardHomeFrgLlLost = Utils.findRequiredViewAsType(source, R.id.cardHomeFrg_ll_lost, "field 'mCardHomeFrgLlLost'", LinearLayout.class);
    target.mCardHomeFrgLlBandCard = Utils.findRequiredViewAsType(source, R.id.cardHomeFrg_ll_bandCard, "field 'mCardHomeFrgLlBandCard'", LinearLayout.class);
    target.mCardHomeFrgLlOrderList = Utils.findRequiredViewAsType(source, R.id.cardHomeFrg_ll_orderList, "field 'mCardHomeFrgLlOrderList'", LinearLayout.class);
    target.mRvNearTransaction = Utils.findRequiredViewAsType(source, R.id.rvNearTransaction, "field 'mRvNearTransaction'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHomeActivity target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each bound view, so the activity holds none of them after unbinding.
    target.mRefreshLayout = null;
    target.mScrollView = null;
    target.mTvExit = null;
    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mSchoolCardIvMoney = null;
    target.mSchoolCardTvCanUserMoney = null;
    target.mSchoolCardTvMoney = null;
    target.mSchoolCardTvElectron = null;
    target.mCardHomeFrgLlRecharge = null;
    target.mCardHomeFrgLlDetails = null;
    target.mCardHomeFrgLlChangePwd = null;
    target.mCardHomeFrgLlLost = null;
    target.mCardHomeFrgLlBandCard = null;
    target.mCardHomeFrgLlOrderList = null;
    target.mRvNearTransaction = null;
  }
}

/*
 * Connects a MyInfoFragment's view fields to widgets in an inflated layout, and later releases
 * them. The constructor looks up each required id under the given root view and casts it to the
 * field's declared type. unbind then sets every one of those fields back to null. The two calls
 * form a pair: bind once after the layout exists, and unbind once when the views go away, because
 * a second unbind throws.
 */
package com.gallalia.cloudcampus.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.view.menuList.MenuListView;

public class MyInfoFragment_ViewBinding implements Unbinder {
  private MyInfoFragment target;

  @UiThread
  public MyInfoFragment_ViewBinding(MyInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // widget is not the requested class, so a layout change that drops or retypes a view fails
    // here instead of leaving a null field.
    target.mLlTopOpe = Utils.findRequiredViewAsType(source, R.id.ll_top_ope, "field 'mLlTopOpe'", LinearLayout.class);
    target.mIvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mIvSign'", ImageView.class);
    target.mIvEditUserInfo = Utils.findRequiredViewAsType(source, R.id.iv_editUserInfo, "field 'mIvEditUserInfo'", ImageView.class);
    target.mIvBgImage = Utils.findRequiredViewAsType(source, R.id.ivBgImage, "field 'mIvBgImage'", ImageView.class);
    target.mIvUserHeadPic = Utils.findRequiredViewAsType(source, R.id.ivUserHeadPic, "field 'mIvUserHeadPic'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    target.mTvUserLevel = Utils.findRequiredViewAsType(source, R.id.tvUserLevel, "field 'mTvUserLevel'", TextView.class);
    target.mTvCollectionCount = Utils.findRequiredViewAsType(source, R.id.tvCollectionCount, "field 'mTvCollectionCount'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'mTvCommentCount'", TextView.class);
    target.mTvThemeCount = Utils.findRequiredViewAsType(source, R.id.tvThemeCount, "field 'mTvThemeCount'", TextView.class);
    target.mTvReplyCount = Utils.findRequiredViewAsType(source, R.id.tvReplyCount, "field 'mTvReplyCount'", TextView.class);
    target.mLlCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'mLlCollection'", LinearLayout.class);
    target.mLlCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'mLlCommit'", LinearLayout.class);
    target.mLlSendTheme = Utils.findRequiredViewAsType(source, R.id.ll_send_theme, "field 'mLlSendTheme'", LinearLayout.class);
    target.mLlWithTheme = Utils.findRequiredViewAsType(source, R.id.ll_with_theme, "field 'mLlWithTheme'", LinearLayout.class);
    target.mMenuListView = Utils.findRequiredViewAsType(source, R.id.mlvUserInfoApp, "field 'mMenuListView'", MenuListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets the method detect a repeated call
    // and still reach the fragment to null its fields.
    MyInfoFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to its views, so a fragment that outlives
    // its view hierarchy does not keep the old widgets reachable.
    target.mLlTopOpe = null;
    target.mIvSign = null;
    target.mIvEditUserInfo = null;
    target.mIvBgImage = null;
    target.mIvUserHeadPic = null;
    target.mTvUserName = null;
    target.mTvUserLevel = null;
    target.mTvCollectionCount = null;
    target.mTvCommentCount = null;
    target.mTvThemeCount = null;
    target.mTvReplyCount = null;
    target.mLlCollection = null;
    target.mLlCommit = null;
    target.mLlSendTheme = null;
    target.mLlWithTheme = null;
    target.mMenuListView = null;
  }
}

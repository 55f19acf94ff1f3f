/*
 * ButterKnife binding that fills ActivityInfoActivity's fourteen @BindView fields from the view
 * hierarchy and clears them again on unbind. The one-argument constructor uses the activity's
 * window decor view as the search root and delegates to the two-argument form. That form looks up
 * each id and assigns the typed view. unbind may be called only once: it drops the target
 * reference first, then nulls every bound field.
 */
package com.gallalia.cloudcampus.ui.home.schoolActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.view.MyWebView;

public class ActivityInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private ActivityInfoActivity target;

  @UiThread
  public ActivityInfoActivity_ViewBinding(ActivityInfoActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityInfoActivity_ViewBinding(ActivityInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type. A layout mismatch therefore shows up at bind time rather than as a later null.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIsFinish = Utils.findRequiredViewAsType(source, R.id.tv_is_finish, "field 'mTvIsFinish'", TextView.class);
    target.mTvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'mTvSignTime'", TextView.class);
    target.mTvSchoolCount = Utils.findRequiredViewAsType(source, R.id.tv_school_count, "field 'mTvSchoolCount'", TextView.class);
    target.mTvDepartmentCount = Utils.findRequiredViewAsType(source, R.id.tv_department_count, "field 'mTvDepartmentCount'", TextView.class);
    target.mWvActivityInfo = Utils.findRequiredViewAsType(source, R.id.wv_activity_info, "field 'mWvActivityInfo'", MyWebView.class);
    target.mTvMoreSignup = Utils.findRequiredViewAsType(source, R.id.tv_more_signup, "field 'mTvMoreSignup'", TextView.class);
    target.mHsvSignupUser = Utils.findRequiredViewAsType(source, R.id.hsv_signup_user, "field 'mHsvSignupUser'", HorizontalScrollView.class);
    target.mLlSignUpUser = Utils.findRequiredViewAsType(source, R.id.ll_sign_up_user, "field 'mLlSignUpUser'", LinearLayout.class);
    target.mTvMoreCommon = Utils.findRequiredViewAsType(source, R.id.tv_more_common, "field 'mTvMoreCommon'", TextView.class);
    target.mWvCommonList = Utils.findRequiredViewAsType(source, R.id.wv_common_list, "field 'mWvCommonList'", MyWebView.class);
    target.mTvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'mTvSignUp'", TextView.class);
    target.mTvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'mTvCommon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {

    ActivityInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to these views.
    target.mIvPic = null;
    target.mTvTitle = null;
    target.mTvIsFinish = null;
    target.mTvSignTime = null;
    target.mTvSchoolCount = null;
    target.mTvDepartmentCount = null;
    target.mWvActivityInfo = null;
    target.mTvMoreSignup = null;
    target.mHsvSignupUser = null;
    target.mLlSignUpUser = null;
    target.mTvMoreCommon = null;
    target.mWvCommonList = null;
    target.mTvSignUp = null;
    target.mTvCommon = null;
  }
}

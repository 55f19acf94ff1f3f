/*
 * Connects CreateUpdateCircleActivity's annotated view fields to the views in its layout and later
 * releases them. The one-argument constructor uses the window's decor view as the search root and
 * delegates to the two-argument constructor. That constructor finds each id with ButterKnife's
 * required lookups, so a missing or wrongly typed view fails at bind time rather than at first
 * use. unbind drops the target and every field reference, and may run only once per binding.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveza.views.MyEditText;
import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;

public class CreateUpdateCircleActivity_ViewBinding implements Unbinder {
  private CreateUpdateCircleActivity target;

  @UiThread
  public CreateUpdateCircleActivity_ViewBinding(CreateUpdateCircleActivity target) {
    // The decor view covers the whole window, so any id set through the activity's content view
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateUpdateCircleActivity_ViewBinding(CreateUpdateCircleActivity target, View source) {
    this.target = target;

    // The description string passed with each lookup names the field, so a lookup failure says
    // which binding broke.
    target.mEtCreateName = Utils.findRequiredViewAsType(source, R.id.et_create_name, "field 'mEtCreateName'", MyEditText.class);
    target.mCreateOrdinary = Utils.findRequiredViewAsType(source, R.id.create_ordinary, "field 'mCreateOrdinary'", RadioButton.class);
    target.mCreatePic = Utils.findRequiredViewAsType(source, R.id.create_pic, "field 'mCreatePic'", RadioButton.class);
    target.mLlIsCreate = Utils.findRequiredViewAsType(source, R.id.ll_is_create, "field 'mLlIsCreate'", LinearLayout.class);
    // mLine is declared as a plain View, so it uses the untyped lookup with no cast.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mEtCreateDis = Utils.findRequiredViewAsType(source, R.id.et_create_dis, "field 'mEtCreateDis'", MyEditText.class);
    target.mTvCircleType = Utils.findRequiredViewAsType(source, R.id.tv_circle_type, "field 'mTvCircleType'", TextView.class);
    target.mLlCreateType = Utils.findRequiredViewAsType(source, R.id.ll_create_type, "field 'mLlCreateType'", RelativeLayout.class);
    target.mIvHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_headPic, "field 'mIvHeadPic'", ImageView.class);
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", ImageView.class);
    target.mPvCommit = Utils.findRequiredViewAsType(source, R.id.pv_commit, "field 'mPvCommit'", MyPressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateUpdateCircleActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object stays referenced.
    target.mEtCreateName = null;
    target.mCreateOrdinary = null;
    target.mCreatePic = null;
    target.mLlIsCreate = null;
    target.mLine = null;
    target.mEtCreateDis = null;
    target.mTvCircleType = null;
    target.mLlCreateType = null;
    target.mIvHeadPic = null;
    target.mIvBackground = null;
    target.mPvCommit = null;
  }
}

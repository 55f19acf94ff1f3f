/*
 * ButterKnife binding for ForgetPwdActivity: the constructor resolves its five views by id and
 * writes them into the activity's fields, and unbind sets them back to null and drops its
 * reference to the activity.
 */
package com.gallalia.cloudcampus.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveza.views.MyEditText;
import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Lookups start from the window's decor view, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view is not of
    // the given class.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mEtUsername'", MyEditText.class);
    target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'mTvGetCode'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mEtCode'", MyEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mEtPwd'", MyEditText.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'mCommit'", MyPressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mTvGetCode = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mCommit = null;
  }
}

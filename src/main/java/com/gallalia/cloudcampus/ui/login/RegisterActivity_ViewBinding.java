/*
 * ButterKnife binding for RegisterActivity: the constructor looks up the number, code and password
 * inputs, the code button and the commit view by id and stores them on the activity, and unbind
 * reverses that by nulling each field.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is used as the lookup root, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // A lookup throws, naming the field, if the id is missing or the view is of another class.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mEtUsername'", MyEditText.class);
    target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'mTvGetCode'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mEtCode'", MyEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mEtPwd'", MyEditText.class);
    target.mPvCommit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'mPvCommit'", MyPressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target before nulling the fields means calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mTvGetCode = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mPvCommit = null;
  }
}

/*
 * ButterKnife binding for LoginActivity: the constructor finds the two input fields, the login
 * button and the forgot-password text by id and assigns them to the activity, and unbind nulls
 * those fields.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type ends in an exception that names the field.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mEtUsername'", MyEditText.class);
    target.mEtUserPwd = Utils.findRequiredViewAsType(source, R.id.userpwd, "field 'mEtUserPwd'", MyEditText.class);
    target.mRvLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'mRvLogin'", MyPressView.class);
    target.mTvForgetPwd = Utils.findRequiredViewAsType(source, R.id.forgetPwd, "field 'mTvForgetPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mEtUserPwd = null;
    target.mRvLogin = null;
    target.mTvForgetPwd = null;
  }
}

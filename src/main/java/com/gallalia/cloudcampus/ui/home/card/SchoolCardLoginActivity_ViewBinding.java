/*
 * Binds the single MyWebView field of a SchoolCardLoginActivity to the schoolCardLogin view, and
 * later clears it. The one-argument constructor searches the activity's window decor view. The
 * lookup throws if the id is missing or the view is not a MyWebView, and unbind may run only once.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.view.MyWebView;

public class SchoolCardLoginActivity_ViewBinding implements Unbinder {
  private SchoolCardLoginActivity target;

  @UiThread
  public SchoolCardLoginActivity_ViewBinding(SchoolCardLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolCardLoginActivity_ViewBinding(SchoolCardLoginActivity target, View source) {
    this.target = target;

    target.mWvLogin = Utils.findRequiredViewAsType(source, R.id.schoolCardLogin, "field 'mWvLogin'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolCardLoginActivity target = this.target;
    // A repeat unbind call finds target already null and throws, rather than nulling the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvLogin = null;
  }
}

/*
 * ButterKnife binding that looks up the four views of BindPhoneActivity by id and stores them in
 * its fields; unbind nulls them again and drops the activity reference.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsername'", MyEditText.class);
    target.mGetCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'mGetCode'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", MyEditText.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'mCommit'", MyPressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsername = null;
    target.mGetCode = null;
    target.mCode = null;
    target.mCommit = null;
  }
}

/*
 * Connects RemindUserSelActivity's user list field to its view and sets it to null on unbind. The
 * one-argument constructor searches from the window's decor view; the other searches from a given
 * root. Unbinding a second time throws an IllegalStateException, because target is cleared on the
 * first call.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;

public class RemindUserSelActivity_ViewBinding implements Unbinder {
  private RemindUserSelActivity target;

  @UiThread
  public RemindUserSelActivity_ViewBinding(RemindUserSelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindUserSelActivity_ViewBinding(RemindUserSelActivity target, View source) {
    this.target = target;

    // The required lookup fails right away if rv_remind_user_list is missing or is not a
    // RecyclerView.
    target.mRvRemindUserList = Utils.findRequiredViewAsType(source, R.id.rv_remind_user_list, "field 'mRvRemindUserList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindUserSelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRemindUserList = null;
  }
}

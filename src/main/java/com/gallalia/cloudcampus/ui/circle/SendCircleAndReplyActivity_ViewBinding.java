/*
 * Butter Knife binding for SendCircleAndReplyActivity: the constructor looks up the title field,
 * content field and image list by id and stores them on the activity, and unbind sets those fields
 * back to null.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveza.views.MyEditText;
import com.miveza.views.MyRemindEditText;
import com.gallalia.cloudcampus.R;

public class SendCircleAndReplyActivity_ViewBinding implements Unbinder {
  private SendCircleAndReplyActivity target;

  @UiThread
  public SendCircleAndReplyActivity_ViewBinding(SendCircleAndReplyActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCircleAndReplyActivity_ViewBinding(SendCircleAndReplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", MyEditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", MyRemindEditText.class);
    target.mRvImageList = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'mRvImageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCircleAndReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind finds null and throws.
    this.target = null;

    target.mEtTitle = null;
    target.mEtContent = null;
    target.mRvImageList = null;
  }
}

/*
 * Binds IdeaBackActivity's feedback input and character counter fields to views by id, and clears
 * both on unbind.
 */
package com.gallalia.cloudcampus.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveza.views.MyEditText;
import com.gallalia.cloudcampus.R;

public class IdeaBackActivity_ViewBinding implements Unbinder {
  private IdeaBackActivity target;

  @UiThread
  public IdeaBackActivity_ViewBinding(IdeaBackActivity target) {
    // The decor view is the search root, so this needs the activity's layout already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdeaBackActivity_ViewBinding(IdeaBackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.mEtIdeaContent = Utils.findRequiredViewAsType(source, R.id.etIdeaContent, "field 'mEtIdeaContent'", MyEditText.class);
    target.mTvTextCount = Utils.findRequiredViewAsType(source, R.id.tvTextCount, "field 'mTvTextCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeaBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtIdeaContent = null;
    target.mTvTextCount = null;
  }
}

/*
 * Finds the RecyclerView with id list inside the given source view and stores it in
 * AchievementInfoFragment.mRvList; unbind sets the field back to null. A fragment has no window,
 * so only the constructor that takes a source view exists.
 */
package com.gallalia.cloudcampus.ui.home.searchAchievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;

public class AchievementInfoFragment_ViewBinding implements Unbinder {
  private AchievementInfoFragment target;

  @UiThread
  public AchievementInfoFragment_ViewBinding(AchievementInfoFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementInfoFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}

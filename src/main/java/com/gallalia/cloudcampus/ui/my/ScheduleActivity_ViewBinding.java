/*
 * Finds ScheduleActivity's five day header TextViews and six ScheduleView columns by resource id
 * and assigns them to its fields, then clears them again in unbind. The one-argument constructor
 * searches from the window's decor view, so the content view must already be set when it runs.
 */
package com.gallalia.cloudcampus.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.view.ScheduleView;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field in the message.
    this.target = target;

    target.mTvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'mTvYi'", TextView.class);
    target.mTvEr = Utils.findRequiredViewAsType(source, R.id.tv_er, "field 'mTvEr'", TextView.class);
    target.mTvSan = Utils.findRequiredViewAsType(source, R.id.tv_san, "field 'mTvSan'", TextView.class);
    target.mTvSi = Utils.findRequiredViewAsType(source, R.id.tv_si, "field 'mTvSi'", TextView.class);
    target.mTvWu = Utils.findRequiredViewAsType(source, R.id.tv_wu, "field 'mTvWu'", TextView.class);
    target.mLlDayClassNum = Utils.findRequiredViewAsType(source, R.id.llDayClassNum, "field 'mLlDayClassNum'", ScheduleView.class);
    target.mLlClassInfoYi = Utils.findRequiredViewAsType(source, R.id.llClassInfoYi, "field 'mLlClassInfoYi'", ScheduleView.class);
    target.mLlClassInfoEr = Utils.findRequiredViewAsType(source, R.id.llClassInfoEr, "field 'mLlClassInfoEr'", ScheduleView.class);
    target.mLlClassInfoSan = Utils.findRequiredViewAsType(source, R.id.llClassInfoSan, "field 'mLlClassInfoSan'", ScheduleView.class);
    target.mLlClassInfoSi = Utils.findRequiredViewAsType(source, R.id.llClassInfoSi, "field 'mLlClassInfoSi'", ScheduleView.class);
    target.mLlClassInfoWu = Utils.findRequiredViewAsType(source, R.id.llClassInfoWu, "field 'mLlClassInfoWu'", ScheduleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleActivity target = this.target;
    // unbind works once: target is dropped before the fields are cleared, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in ScheduleActivity fails with NullPointerException.
    target.mTvYi = null;
    target.mTvEr = null;
    target.mTvSan = null;
    target.mTvSi = null;
    target.mTvWu = null;
    target.mLlDayClassNum = null;
    target.mLlClassInfoYi = null;
    target.mLlClassInfoEr = null;
    target.mLlClassInfoSan = null;
    target.mLlClassInfoSi = null;
    target.mLlClassInfoWu = null;
  }
}

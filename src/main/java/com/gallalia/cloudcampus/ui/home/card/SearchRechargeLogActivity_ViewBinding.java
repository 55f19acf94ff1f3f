/*
 * Binds the six views of SearchRechargeLogActivity, three range buttons, two date fields and the
 * search button, into its fields by id, and clears all of them on unbind.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;

public class SearchRechargeLogActivity_ViewBinding implements Unbinder {
  private SearchRechargeLogActivity target;

  @UiThread
  public SearchRechargeLogActivity_ViewBinding(SearchRechargeLogActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchRechargeLogActivity_ViewBinding(SearchRechargeLogActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, so initView can rely
    // on all six fields being non-null.
    target.mWeek = Utils.findRequiredViewAsType(source, R.id.week, "field 'mWeek'", TextView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.month, "field 'mMonth'", TextView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.year, "field 'mYear'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'mEndTime'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", MyPressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRechargeLogActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so click code must not run on them.
    target.mWeek = null;
    target.mMonth = null;
    target.mYear = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mSearch = null;
  }
}

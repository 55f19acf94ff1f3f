/*
 * Finds the three tab TextViews and the TabViewPager of ContentCircleTypeFragment's layout under
 * the given root view and assigns them to its fields. unbind sets them back to null and can
 * succeed only once.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.view.TabViewPager;

public class ContentCircleTypeFragment_ViewBinding implements Unbinder {
  private ContentCircleTypeFragment target;

  @UiThread
  public ContentCircleTypeFragment_ViewBinding(ContentCircleTypeFragment target, View source) {
    this.target = target;

    // Each view is required. A missing id or a wrong view type fails with the quoted field name in
    // the error.
    target.mTvFouce = Utils.findRequiredViewAsType(source, R.id.cct_focus, "field 'mTvFouce'", TextView.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.cct_recommend, "field 'mTvRecommend'", TextView.class);
    target.mTvAdministration = Utils.findRequiredViewAsType(source, R.id.cct_administration, "field 'mTvAdministration'", TextView.class);
    target.mVpPage = Utils.findRequiredViewAsType(source, R.id.tabPage, "field 'mVpPage'", TabViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentCircleTypeFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFouce = null;
    target.mTvRecommend = null;
    target.mTvAdministration = null;
    target.mVpPage = null;
  }
}

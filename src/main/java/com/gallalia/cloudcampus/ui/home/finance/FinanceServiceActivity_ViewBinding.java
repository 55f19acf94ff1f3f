/*
 * Finds the banner and menu views of FinanceServiceActivity by id, writes them into its fields,
 * and clears them again on unbind. The one-argument constructor searches from the window's decor
 * view.
 */
package com.gallalia.cloudcampus.ui.home.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.view.menuList.MenuListView;

public class FinanceServiceActivity_ViewBinding implements Unbinder {
  private FinanceServiceActivity target;

  @UiThread
  public FinanceServiceActivity_ViewBinding(FinanceServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceServiceActivity_ViewBinding(FinanceServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must keep both ids and their types.
    target.mBbanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBbanner'", ConvenientBanner.class);
    target.mFincceServiceMeun = Utils.findRequiredViewAsType(source, R.id.fincceServiceMeun, "field 'mFincceServiceMeun'", MenuListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceServiceActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBbanner = null;
    target.mFincceServiceMeun = null;
  }
}

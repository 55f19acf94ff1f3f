/*
 * Looks up SettingActivity's seven press rows and its cache-size label by id and assigns them to
 * its fields, then nulls them in unbind. The one-argument constructor searches from the window's
 * decor view, so the layout must already be set.
 */
package com.gallalia.cloudcampus.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, with the field name in
    // the message.
    target.mPvIdentityInfo = Utils.findRequiredViewAsType(source, R.id.pvIdentityInfo, "field 'mPvIdentityInfo'", MyPressView.class);
    target.mPvNotice = Utils.findRequiredViewAsType(source, R.id.pvNotice, "field 'mPvNotice'", MyPressView.class);
    target.mPvCleanCache = Utils.findRequiredViewAsType(source, R.id.pvCleanCache, "field 'mPvCleanCache'", MyPressView.class);
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'mTvCacheSize'", TextView.class);
    target.mPvAboutMine = Utils.findRequiredViewAsType(source, R.id.pvAboutMine, "field 'mPvAboutMine'", MyPressView.class);
    target.mPvVersionInfo = Utils.findRequiredViewAsType(source, R.id.pvVersionInfo, "field 'mPvVersionInfo'", MyPressView.class);
    target.mPvIdeaBack = Utils.findRequiredViewAsType(source, R.id.pvIdeaBack, "field 'mPvIdeaBack'", MyPressView.class);
    target.mPvExitLogin = Utils.findRequiredViewAsType(source, R.id.pvExitLogin, "field 'mPvExitLogin'", MyPressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws; afterwards SettingActivity's
    // row fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPvIdentityInfo = null;
    target.mPvNotice = null;
    target.mPvCleanCache = null;
    target.mTvCacheSize = null;
    target.mPvAboutMine = null;
    target.mPvVersionInfo = null;
    target.mPvIdeaBack = null;
    target.mPvExitLogin = null;
  }
}

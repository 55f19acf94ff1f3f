/*
 * Connects ScanActivity's viewfinder overlay and camera preview surface to the views with ids
 * scan_border and preview_view, and releases them on unbind. When no root view is given, the
 * search starts at the activity's decor view. A missing or wrongly typed view throws at once.
 */
package com.gallalia.cloudcampus.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveza.views.zbar.view.ZbarViewfinderView;
import com.gallalia.cloudcampus.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    target.zbarViewfinderView = Utils.findRequiredViewAsType(source, R.id.scan_border, "field 'zbarViewfinderView'", ZbarViewfinderView.class);
    target.preview_view = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'preview_view'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zbarViewfinderView = null;
    target.preview_view = null;
  }
}

/*
 * Binds the MyWebView with id admission_search into AdmissionSearchActivity.mSearch and sets it to
 * null on unbind. The single-argument constructor searches from the window's decor view, and a
 * second unbind throws IllegalStateException.
 */
package com.gallalia.cloudcampus.ui.home.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.view.MyWebView;

public class AdmissionSearchActivity_ViewBinding implements Unbinder {
  private AdmissionSearchActivity target;

  @UiThread
  public AdmissionSearchActivity_ViewBinding(AdmissionSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdmissionSearchActivity_ViewBinding(AdmissionSearchActivity target, View source) {
    this.target = target;

    // This throws if the layout lacks this id or holds another view type under it.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.admission_search, "field 'mSearch'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdmissionSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
  }
}

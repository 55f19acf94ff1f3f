/*
 * Binds the web view with id wv_webPage into DigitalWelcomeInfoActivity.mWvWebPage, searching from
 * the decor view when no root is given, and sets it to null on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.gallalia.cloudcampus.ui.home.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.view.MyWebView;

public class DigitalWelcomeInfoActivity_ViewBinding implements Unbinder {
  private DigitalWelcomeInfoActivity target;

  @UiThread
  public DigitalWelcomeInfoActivity_ViewBinding(DigitalWelcomeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DigitalWelcomeInfoActivity_ViewBinding(DigitalWelcomeInfoActivity target, View source) {
    this.target = target;

    // This fails while binding if the layout lacks the id or the view there is not a MyWebView.
    target.mWvWebPage = Utils.findRequiredViewAsType(source, R.id.wv_webPage, "field 'mWvWebPage'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DigitalWelcomeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvWebPage = null;
  }
}

/*
 * Binds the splash image and skip text views into StartActivity's fields on construction and
 * clears them in unbind. The one-argument constructor searches from the window's decor view, and
 * findRequiredViewAsType fails when an id is missing or the view has another type.
 */
package com.gallalia.cloudcampus.ui;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity target;

    @UiThread
    public StartActivity_ViewBinding(StartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartActivity_ViewBinding(StartActivity target, View source) {
        this.target = target;
        target.mIvAdInfo = Utils.findRequiredViewAsType(source, R.id.splash_img, "field 'mIvAdInfo'", ImageView.class);
        target.mTvJump = Utils.findRequiredViewAsType(source, R.id.splash_tv, "field 'mTvJump'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartActivity target = this.target;
        // A second unbind throws, because target is cleared by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvAdInfo = null;
        target.mTvJump = null;
    }
}

/*
 * Binds the pager and bottom bar views into MainActivity's fields on construction and clears them
 * in unbind. The one-argument constructor searches from the window's decor view, and
 * findRequiredViewAsType fails when an id is missing or the view has another type.
 */
package com.gallalia.cloudcampus.ui;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveza.views.bottomBar.BottomBar;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.view.TabViewPager;

/**
 * MainActivity 视图绑定
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.mVpPage = Utils.findRequiredViewAsType(source, R.id.tabPage, "field 'mVpPage'", TabViewPager.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottombar, "field 'mBottomBar'", BottomBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target is cleared by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mVpPage = null;
        target.mBottomBar = null;
    }
}

/*
 * Connects FocusActivity's tab bar and ViewPager fields to views in its layout and clears them
 * again in unbind.
 */
package com.gallalia.cloudcampus.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallalia.cloudcampus.R;

public class FocusActivity_ViewBinding implements Unbinder {
    private FocusActivity target;

    @UiThread
    public FocusActivity_ViewBinding(FocusActivity target) {
        // Without an explicit source, both views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FocusActivity_ViewBinding(FocusActivity target, View source) {
        this.target = target;

        // Lookups are required: a missing id or a view of another type raises an error naming the
        // field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mCollectionVpPages = Utils.findRequiredViewAsType(source, R.id.collection_vp_pages, "field 'mCollectionVpPages'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FocusActivity target = this.target;
        // Throws on a second unbind, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops both view references so the activity does not keep them after unbinding.
        target.mTabLayout = null;
        target.mCollectionVpPages = null;
    }
}

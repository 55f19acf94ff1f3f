/*
 * Fills the fragment's tab layout and pager fields by looking up required views by id in the
 * inflated layout, and nulls them again on unbind. Each instance can be unbound only once.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallalia.cloudcampus.R;

public class CircleFragment_ViewBinding implements Unbinder {
    private CircleFragment target;

    @UiThread
    public CircleFragment_ViewBinding(CircleFragment target, View source) {
        this.target = target;

        // A missing view or a wrong view type makes these lookups fail at bind time.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mCollectionVpPages = Utils.findRequiredViewAsType(source, R.id.collection_vp_pages, "field 'mCollectionVpPages'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleFragment target = this.target;
        // A second unbind throws IllegalStateException because the target reference has already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mCollectionVpPages = null;
    }
}

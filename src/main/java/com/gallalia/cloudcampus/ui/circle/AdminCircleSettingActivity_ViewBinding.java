/*
 * Butter Knife binding for AdminCircleSettingActivity. The constructor finds the tab layout and
 * the ViewPager under the given root, which defaults to the window's decor view, and assigns them
 * to the activity's fields. unbind clears them so the activity no longer holds the views.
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

public class AdminCircleSettingActivity_ViewBinding implements Unbinder {
    private AdminCircleSettingActivity target;

    @UiThread
    public AdminCircleSettingActivity_ViewBinding(AdminCircleSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdminCircleSettingActivity_ViewBinding(AdminCircleSettingActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or a view has the wrong type; the quoted field name is
        // used in the error message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mVpPages = Utils.findRequiredViewAsType(source, R.id.collection_vp_pages, "field 'mVpPages'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdminCircleSettingActivity target = this.target;
        // The target is cleared on the first unbind, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mVpPages = null;
    }
}

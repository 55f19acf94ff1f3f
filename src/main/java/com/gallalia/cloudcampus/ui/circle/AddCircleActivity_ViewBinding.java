/*
 * Butter Knife binding for AddCircleActivity. The constructor finds both RecyclerViews under the
 * given root, which defaults to the window's decor view, and assigns them to the activity's
 * fields. unbind clears those fields again.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;

public class AddCircleActivity_ViewBinding implements Unbinder {
    private AddCircleActivity target;

    @UiThread
    public AddCircleActivity_ViewBinding(AddCircleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCircleActivity_ViewBinding(AddCircleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView;
        // the quoted field name appears in that error.
        target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCircleActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvTitle = null;
        target.mRvContent = null;
    }
}

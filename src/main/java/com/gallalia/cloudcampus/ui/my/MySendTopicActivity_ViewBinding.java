/*
 * Binds MySendTopicActivity's recycler and refresh-layout fields to views in its layout, and
 * clears them on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set. unbind may run only once per binding.
 */
package com.gallalia.cloudcampus.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;

public class MySendTopicActivity_ViewBinding implements Unbinder {
    private MySendTopicActivity target;

    @UiThread
    public MySendTopicActivity_ViewBinding(MySendTopicActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySendTopicActivity_ViewBinding(MySendTopicActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws here, naming the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySendTopicActivity target = this.target;
        // A second call throws because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to its views.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}

/*
 * Binds the RecyclerView and the SmartRefreshLayout of a NewsFragment's view to its fields, and
 * clears them again. The constructor takes the fragment's root view, and unbind must be called at
 * most once afterwards.
 */
package com.gallalia.cloudcampus.ui.home.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;

public class NewsFragment_ViewBinding implements Unbinder {

    private NewsFragment target;

    @UiThread
    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing from source or is of another
        // type, so a layout change shows up at bind time, not later as a null field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * Clears target before touching the fields, so a second call finds null and throws. Nulling
     * the fields stops the fragment from holding views after they are torn down.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}

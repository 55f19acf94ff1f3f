package com.gallalia.cloudcampus.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;

/**
 * Fragments have no window to fall back on, so the caller must pass the inflated view as source.
 */
public class CareAboutPersonFragment_ViewBinding implements Unbinder {
    private CareAboutPersonFragment target;

    @UiThread
    public CareAboutPersonFragment_ViewBinding(CareAboutPersonFragment target, View source) {
        this.target = target;

        // Lookups throw, naming the field, if an id is missing or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CareAboutPersonFragment target = this.target;
        // Only the first unbind() works; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}

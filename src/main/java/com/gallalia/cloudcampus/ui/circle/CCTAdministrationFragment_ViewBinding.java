/*
 * Fills the fragment's two bound fields by looking up required views by id in the inflated layout,
 * and nulls them again on unbind. Each instance can be unbound only once.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;

public class CCTAdministrationFragment_ViewBinding implements Unbinder {
    private CCTAdministrationFragment target;

    @UiThread
    public CCTAdministrationFragment_ViewBinding(CCTAdministrationFragment target, View source) {
        this.target = target;

        // A missing view or a wrong view type makes these lookups fail at bind time rather than
        // later.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CCTAdministrationFragment target = this.target;
        // A second unbind throws IllegalStateException because the target reference has already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}

/*
 * Binds OtherUserInfoActivity's recycler, refresh layout, chat text view and focus text view to
 * views by id, and clears those four fields on unbind. The activity's initData dereferences these
 * fields, so binding has to happen before it runs.
 */
package com.gallalia.cloudcampus.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;

public class OtherUserInfoActivity_ViewBinding implements Unbinder {
    private OtherUserInfoActivity target;

    @UiThread
    public OtherUserInfoActivity_ViewBinding(OtherUserInfoActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's content are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherUserInfoActivity_ViewBinding(OtherUserInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view is not the
        // requested class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvSendMsg = Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'mTvSendMsg'", TextView.class);
        target.mTvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherUserInfoActivity target = this.target;
        // A repeated unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's references to its views; any later use of
        // them sees null.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTvSendMsg = null;
        target.mTvFocus = null;
    }
}

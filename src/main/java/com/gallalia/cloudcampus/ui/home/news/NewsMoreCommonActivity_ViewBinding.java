/*
 * Binds the single web view of a NewsMoreCommonActivity to mWvPages and clears it on unbind. It
 * follows the same bind-once, unbind-once pattern as the other bindings.
 */
package com.gallalia.cloudcampus.ui.home.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.view.MyWebView;

public class NewsMoreCommonActivity_ViewBinding implements Unbinder {

    private NewsMoreCommonActivity target;

    @UiThread
    public NewsMoreCommonActivity_ViewBinding(NewsMoreCommonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsMoreCommonActivity_ViewBinding(NewsMoreCommonActivity source, View target) {
        this.target = source;

        // Throws at bind time if wv_webPage is missing or not a MyWebView.
        source.mWvPages = Utils.findRequiredViewAsType(target, R.id.wv_webPage, "field 'mWvPages'", MyWebView.class);
    }

    /**
     * Clears target before the field, so a second call throws the already-cleared error.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewsMoreCommonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWvPages = null;
    }
}

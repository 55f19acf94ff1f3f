/*
 * Binds the web view, the three action icons and the bottom bar of a NewsInfoActivity to its
 * fields, and clears them on unbind. The icons and the bar must exist in the layout, or binding
 * fails at once. The fields are then ready for initData to use.
 */
package com.gallalia.cloudcampus.ui.home.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.view.MyWebView;

public class NewsInfoActivity_ViewBinding implements Unbinder {

    private NewsInfoActivity target;

    /**
     * The activity form roots the lookup at the window's decor view, which holds the whole content
     * hierarchy set from getLayoutId.
     */
    @UiThread
    public NewsInfoActivity_ViewBinding(NewsInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Here the parameter named source is the activity that receives the fields, and target is the
     * root view that is searched.
     */
    @UiThread
    public NewsInfoActivity_ViewBinding(NewsInfoActivity source, View target) {
        this.target = source;

        // Each lookup throws if the id is absent or the view is of another type. For example, a
        // layout without iv_more fails here rather than when mIvMore is clicked.
        source.mWvWebPage = Utils.findRequiredViewAsType(target, R.id.wv_webPage, "field 'mWvWebPage'", MyWebView.class);
        source.mIvShare = Utils.findRequiredViewAsType(target, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        source.mIvCommom = Utils.findRequiredViewAsType(target, R.id.iv_commom, "field 'mIvCommom'", ImageView.class);
        source.mIvMore = Utils.findRequiredViewAsType(target, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        source.mLlBottomOpertion = Utils.findRequiredViewAsType(target, R.id.ll_bottom_opertion, "field 'mLlBottomOpertion'", LinearLayout.class);
    }

    /**
     * Nulls target first, so a repeated unbind throws instead of silently succeeding. Every bound
     * field is reset, so no view outlives the activity through these references.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewsInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWvWebPage = null;
        target.mIvShare = null;
        target.mIvCommom = null;
        target.mIvMore = null;
        target.mLlBottomOpertion = null;
    }
}

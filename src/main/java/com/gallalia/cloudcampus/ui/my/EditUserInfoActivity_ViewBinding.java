/*
 * Connects the eleven @BindView fields of EditUserInfoActivity to views in its layout and clears
 * them again in unbind.
 */
package com.gallalia.cloudcampus.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalia.cloudcampus.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which marks the bindings as
     * released.
     */
    private EditUserInfoActivity target;

    @UiThread
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        // With no source given, views are looked up from the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and checks its type; the quoted field name is used in
        // the error raised when a required view is missing or has the wrong type.
        target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'mIvUserHead'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
        target.mLlChangeUserName = Utils.findRequiredViewAsType(source, R.id.llChangeUserName, "field 'mLlChangeUserName'", LinearLayout.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'mTvSex'", TextView.class);
        target.mLlChangeSex = Utils.findRequiredViewAsType(source, R.id.llChangeSex, "field 'mLlChangeSex'", LinearLayout.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
        target.mLlChangePhone = Utils.findRequiredViewAsType(source, R.id.llChangePhone, "field 'mLlChangePhone'", LinearLayout.class);
        target.mLlChangePwd = Utils.findRequiredViewAsType(source, R.id.llChangePwd, "field 'mLlChangePwd'", LinearLayout.class);
        target.mLlMyCode = Utils.findRequiredViewAsType(source, R.id.llMyCode, "field 'mLlMyCode'", LinearLayout.class);
        target.mLlChangeSign = Utils.findRequiredViewAsType(source, R.id.llChangeSign, "field 'mLlChangeSign'", LinearLayout.class);
        target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'mTvSign'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity holds no view references after unbinding.
        target.mIvUserHead = null;
        target.mTvUserName = null;
        target.mLlChangeUserName = null;
        target.mTvSex = null;
        target.mLlChangeSex = null;
        target.mTvPhone = null;
        target.mLlChangePhone = null;
        target.mLlChangePwd = null;
        target.mLlMyCode = null;
        target.mLlChangeSign = null;
        target.mTvSign = null;
    }
}

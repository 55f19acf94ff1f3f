package com.gallalia.cloudcampus.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveza.views.MyEditText;
import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.view.MyWebView;

/**
 * Binds the five views of UserAuthActivity into its fields; unbind() sets them back to null.
 */
public class UserAuthActivity_ViewBinding implements Unbinder {
    private UserAuthActivity target;

    @UiThread
    public UserAuthActivity_ViewBinding(UserAuthActivity target) {
        // With no root given, the window's decor view is searched, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAuthActivity_ViewBinding(UserAuthActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", MyEditText.class);
        target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", MyEditText.class);
        target.mEtStuNo = Utils.findRequiredViewAsType(source, R.id.et_stu_no, "field 'mEtStuNo'", MyEditText.class);
        target.mPvCommit = Utils.findRequiredViewAsType(source, R.id.pv_commit, "field 'mPvCommit'", MyPressView.class);
        target.mWvWebPage = Utils.findRequiredViewAsType(source, R.id.wv_webPage, "field 'mWvWebPage'", MyWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAuthActivity target = this.target;
        // Only the first unbind() works; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mEtIdcard = null;
        target.mEtStuNo = null;
        target.mPvCommit = null;
        target.mWvWebPage = null;
    }
}

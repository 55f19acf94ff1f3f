/*
 * Finds the ten views of SecondCommentActivity by resource id and assigns them to its fields, then
 * clears those fields again on unbind.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveza.views.MyRemindEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.view.MultiImageView;

public class SecondCommentActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. Null afterwards marks the bindings as already cleared.
   */
  private SecondCommentActivity target;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  @UiThread
  public SecondCommentActivity_ViewBinding(SecondCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondCommentActivity_ViewBinding(SecondCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has a
    // different type.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'mTvUserLevel'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mMIvImages = Utils.findRequiredViewAsType(source, R.id.mIvImages, "field 'mMIvImages'", MultiImageView.class);
    target.mTvOrderBy = Utils.findRequiredViewAsType(source, R.id.tv_orderby, "field 'mTvOrderBy'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRemindEditText = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mRemindEditText'", MyRemindEditText.class);
  }

  /**
   * May be called only once; a second call throws IllegalStateException. Nulling each field drops
   * the activity's references to its views.
   */
  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    SecondCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvUserLevel = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mMIvImages = null;
    target.mTvOrderBy = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRemindEditText = null;
  }
}

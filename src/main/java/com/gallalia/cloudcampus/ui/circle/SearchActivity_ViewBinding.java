/*
 * Connects SearchActivity's view fields to the views in its layout and releases them again.
 * Construction looks up each id under the given root and assigns it to the matching field, cast to
 * that field's type. unbind later sets those same fields to null. Each instance binds one target
 * and can be unbound once.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miveza.views.MyEditText;
import com.gallalia.cloudcampus.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit root, the activity window's decor view is searched, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // The required lookups fail with an error naming the quoted field when the id is absent from
    // the layout. This way a layout mismatch shows up at bind time rather than as a later null.
    target.mEtSerachContent = Utils.findRequiredViewAsType(source, R.id.et_serach_content, "field 'mEtSerachContent'", MyEditText.class);
    target.mTvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
    // The three indicator views are bound as plain View, since SearchActivity only changes their
    // background colour.
    target.mSearchTopicBg = Utils.findRequiredView(source, R.id.search_topic_bg, "field 'mSearchTopicBg'");
    target.mLlSearchTopic = Utils.findRequiredViewAsType(source, R.id.ll_search_topic, "field 'mLlSearchTopic'", LinearLayout.class);
    target.mSearchCircleBg = Utils.findRequiredView(source, R.id.search_circle_bg, "field 'mSearchCircleBg'");
    target.mLlSearchCircle = Utils.findRequiredViewAsType(source, R.id.ll_search_circle, "field 'mLlSearchCircle'", LinearLayout.class);
    target.mSearchUserBg = Utils.findRequiredView(source, R.id.search_user_bg, "field 'mSearchUserBg'");
    target.mLlSearchUser = Utils.findRequiredViewAsType(source, R.id.ll_search_user, "field 'mLlSearchUser'", LinearLayout.class);
    target.mRvHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_history_list, "field 'mRvHistoryList'", RecyclerView.class);
    target.mTvCleanHistory = Utils.findRequiredViewAsType(source, R.id.tv_clean_history, "field 'mTvCleanHistory'", TextView.class);
    target.mLlEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_emptyView, "field 'mLlEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call reaches this check
    // and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once it is unbound.
    target.mEtSerachContent = null;
    target.mTvCancle = null;
    target.mSearchTopicBg = null;
    target.mLlSearchTopic = null;
    target.mSearchCircleBg = null;
    target.mLlSearchCircle = null;
    target.mSearchUserBg = null;
    target.mLlSearchUser = null;
    target.mRvHistoryList = null;
    target.mTvCleanHistory = null;
    target.mLlEmptyView = null;
  }
}

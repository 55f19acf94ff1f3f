/*
 * Shows a list of circles that mixes section heading rows with circle rows, telling them apart
 * only by the entity id. getItemViewType and convert apply the same id test, so the layout
 * inflated in onCreateViewHolder always holds the views convert looks up. Circle rows show the
 * icon, title, description, member and topic counts, and a join or leave icon. Tapping that icon
 * hands the circle id to the presenter, which sends the join-or-leave request.
 */
package com.gallalia.cloudcampus.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.api.CircleListPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;

import java.util.concurrent.TimeUnit;

public class CircleListAdapter extends BaseRecyclerAdapter<ContentCircleEntity> {

    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder reads back; any code
     * other than TYPE_TITLE gets the content layout.
     */
    private final int TYPE_TITLE = 0;
    private final int TYPE_CONTENT = 1;
    /**
     * Receives the join-or-leave request for a tapped circle; it is set once in the constructor
     * and never checked for null.
     */
    private CircleListPresenter presenter;


    public CircleListAdapter(Context context, int itemLayoutRes, MvpView view, CircleListPresenter circleListPresenter) {
        super(context, itemLayoutRes, view);
        this.presenter = circleListPresenter;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new BaseViewHolder(inflater.inflate(R.layout.item_content_circle_title, parent, false));
        } else {
            return new BaseViewHolder(inflater.inflate(R.layout.item_content_circle_content, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        ContentCircleEntity entity = getItem(position);
        // An id of "ADDMY" or "ADDRECOMMEND" marks a heading row. Every other id, null included,
        // is drawn as a circle.
        if ("ADDMY".equals(entity.id) || "ADDRECOMMEND".equals(entity.id)) {
            return TYPE_TITLE;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, ContentCircleEntity item, int position) {
        if ("ADDMY".equals(item.id) || "ADDRECOMMEND".equals(item.id)) {
            TextView tv_type = holder.findView(R.id.tv_type);
            // A heading row only shows its title text; no click handling is attached.
            tv_type.setText(item.title);
        } else {
            ImageView tv_icon = holder.findView(R.id.tv_icon);
            TextView tv_title = holder.findView(R.id.tv_title);
            TextView tv_describe = holder.findView(R.id.tv_describe);
            TextView tv_person_num = holder.findView(R.id.tv_person_num);
            ImageView iv_addOrCancle = holder.findView(R.id.iv_addOrCancle);
            ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(item.icon, R.mipmap.default_head_pic, tv_icon);
            tv_title.setText(item.title);
            tv_describe.setText(item.describe);
            // The text puts focus_count before the word for members and theme_count before the
            // word for topics, so 12 and 3 read as 12 members, 3 topics.
            tv_person_num.setText(item.focus_count + "个成员," + item.theme_count + "个话题数");
            // is_focus "0" shows the plus icon. Any other value, null included, shows the minus
            // icon.
            if ("0".equals(item.is_focus)) {
                iv_addOrCancle.setImageResource(R.mipmap.bg_pluso);
            } else {
                iv_addOrCancle.setImageResource(R.mipmap.red_jian);
            }
            // throttleFirst lets the first tap through and drops taps for the next 2 seconds, so a
            // quick double tap sends a single join-or-leave request.
            RxView.clicks(iv_addOrCancle).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> onJoinClick(item, o));
        }

    }

    private void onJoinClick(ContentCircleEntity item, Object o) throws Exception {
        presenter.joinOrLeaveCircle(item.id);
    }
}

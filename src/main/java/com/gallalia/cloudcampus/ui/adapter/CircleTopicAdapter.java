/*
 * Shows one circle's page. Index 0 is a header with the circle's icon, counts, join icon and three
 * topic-filter tabs. Every later index is a topic. The shared circleEntity drives the header. Its
 * is_bao flag decides whether all topic rows use a staggered picture card or a full topic row. Its
 * selItem records the active tab. Tab changes and delete taps are reported to an optional
 * TopicActionListener. Join taps go to the presenter.
 */
package com.gallalia.cloudcampus.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.api.CircleTopicPresenterImpl;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.ui.common.OpenBigPicActivity;
import com.gallalia.cloudcampus.ui.my.OtherUserInfoActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.ScreenUtils;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.view.MultiImageView;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class CircleTopicAdapter extends BaseRecyclerAdapter<TopicEntity> {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; any code that is neither
     * TYPE_HEADER nor TYPE_BAO gets the full topic layout.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_TOPIC = 1;
    private final int TYPE_BAO = 2;
    /**
     * Header data and per-page state. The select methods change its selItem in place, so the
     * header reflects the new tab the next time it is bound.
     */
    private ContentCircleEntity circleEntity;
    private CircleTopicPresenterImpl presenter;
    private TopicActionListener listener;


    public CircleTopicAdapter(
            Context context, ContentCircleEntity circleEntity, MvpView view, CircleTopicPresenterImpl circleEntityPresenter) {
        // Passes 0 as the item layout because onCreateViewHolder inflates its own layout for each
        // view type.
        super(context, 0, view);
        this.circleEntity = circleEntity;
        this.presenter = circleEntityPresenter;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_content_circle_type, parent, false);
            // In a staggered grid the header gets full span, so it stretches across every column.
            // It also gets a right margin of the length6 dimension. Other layout managers leave
            // the header's params unchanged.
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                lp.rightMargin = (int) (context.getResources().getDimension(R.dimen.length6));
                lp.setFullSpan(true);
                view.setLayoutParams(lp);
            }
            return new BaseViewHolder(view);
        } else if (viewType == TYPE_BAO) {
            return new BaseViewHolder(inflater.inflate(R.layout.item_circle_staggerend_list, parent, false));
        } else {
            return new BaseViewHolder(inflater.inflate(R.layout.item_topic_info, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever item sits there, so the TopicEntity at index 0
        // is never drawn.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            // is_bao belongs to the circle, not to the topic, so every non-header row has the same
            // type. "1" selects the staggered card and any other value selects the topic row.
            if ("1".equals(circleEntity.is_bao)) {
                return TYPE_BAO;
            } else {
                return TYPE_TOPIC;
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, TopicEntity item, int position) {
        if (position == 0) {
            //圈子数据
            ImageView tv_icon = holder.findView(R.id.tv_icon);
            TextView tv_person_num = holder.findView(R.id.tv_person_num);
            TextView tv_circle_num = holder.findView(R.id.tv_circle_num);
            ImageView iv_addOrCancle = holder.findView(R.id.iv_addOrCancle);
            TextView tv_all = holder.findView(R.id.tv_all);
            TextView tv_jing = holder.findView(R.id.tv_jing);
            TextView tv_new = holder.findView(R.id.tv_new);
            // The header reads from circleEntity and ignores the item passed in for position 0.
            ImageLoaderUtils.getInstance().displayRoundHeadImage(circleEntity.icon, 6, tv_icon);
            if ("0".equals(circleEntity.is_focus)) {
                iv_addOrCancle.setImageResource(R.mipmap.bg_pluso);
            } else {
                iv_addOrCancle.setImageResource(R.mipmap.red_jian);
            }
            tv_person_num.setText("圈子成员:" + circleEntity.focus_count);
            tv_circle_num.setText("话题数量:" + circleEntity.theme_count);
            // The three tabs are passed in the order all, essence, newest, so their indexes 0, 1
            // and 2 match the selItem values set by the select methods.
            highlightTab(circleEntity.selItem, tv_all, tv_jing, tv_new);
            // Each tap source is throttled to its first click per 2 seconds, so a quick double tap
            // fires a handler once.
            RxView.clicks(iv_addOrCancle).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> joinCircle(o));
            RxView.clicks(tv_all).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> selectAllTopics(o));
            RxView.clicks(tv_jing).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> selectEssenceTopics(o));
            RxView.clicks(tv_new).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> selectNewTopics(o));
        } else if ("1".equals(circleEntity.is_bao)) {
            ImageView iv_url = holder.findView(R.id.ivImages);
            TextView tv_title = holder.findView(R.id.tv_title);
            TextView tvCommentCount = holder.findView(R.id.tvCommentCount);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_url.getLayoutParams();
            // Each bind gives the picture the height returned by ScreenUtils.dp2px(150) plus a
            // random 0 to 99. This varies the card heights in the staggered grid, and a rebound
            // card can change height.
            layoutParams.height = ScreenUtils.dp2px(150) + new Random().nextInt(100);
            iv_url.setLayoutParams(layoutParams);
            // A topic with no img keeps whatever picture the view already had.
            if (item.img != null)
                ImageLoaderUtils.getInstance().displayImage(item.img.thumbnail_src, iv_url);
            tv_title.setText(item.title);
            tvCommentCount.setText(item.reply_count);
        } else {
            ImageView iv_head_pic = holder.findView(R.id.ivHeadPic);
            TextView tv_name = holder.findView(R.id.tvName);
            TextView tv_user_level = holder.findView(R.id.tv_user_level);
            TextView tv_time = holder.findView(R.id.tvTime);
            MultiImageView miv_images = holder.findView(R.id.mIvImages);
            TextView tv_title = holder.findView(R.id.tvTitle);
            TextView tv_describe = holder.findView(R.id.tvContent);
            ImageView iv_circle_pic = holder.findView(R.id.ivCircleTypePic);
            TextView tv_circle_name = holder.findView(R.id.ivCircleTypeName);
            TextView tv_delete = holder.findView(R.id.tvDel);
            TextView tvCommentCount = holder.findView(R.id.tvCommentCount);
            ImageLoaderUtils.getInstance().displayRoundHeadImage(item.user_icon, 6, iv_head_pic);
            // Tapping the avatar opens that user's profile, unless it is the signed-in user (see
            // openUserInfo).
            RxView.clicks(iv_head_pic).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> openUserInfo(item, o));
            tv_name.setText(item.user_name);
            tv_time.setText(item.create_time);
            tv_user_level.setText(item.user_level);
            // Collects the src of each entry in item.imgs in order. item.imgs must be non-null
            // because the loop walks it directly.
            ArrayList<String> images = new ArrayList<>();
            for (TopicEntity.Imgs i : item.imgs) {
                images.add(i.src);
            }

            miv_images.setList(images);
            // imageIndex is the index inside images and becomes the preview's starting picture.
            miv_images.setOnItemClickListener((v, imageIndex) -> openImagePreview(images, item, v, imageIndex));
            tv_title.setText(item.title);
            if (TextUtils.isEmpty(item.content)) {
                tv_describe.setVisibility(View.GONE);
            } else {
                tv_describe.setVisibility(View.VISIBLE);
                tv_describe.setText(item.content);
            }
            // The circle badge is hidden but keeps its space, because every topic on this page
            // belongs to the same circle.
            iv_circle_pic.setVisibility(View.INVISIBLE);
            tv_circle_name.setVisibility(View.INVISIBLE);
            // is_del "0" hides the delete action. Any other value, null included, shows it.
            if ("0".equals(item.is_del)) {
                tv_delete.setVisibility(View.GONE);
            } else {
                tv_delete.setVisibility(View.VISIBLE);
            }
            // The handler captures the position from this bind, so the listener receives the index
            // the row had when it was last bound.
            tv_delete.setOnClickListener(v -> onTopicDelete(position, v));
            tvCommentCount.setText(item.reply_count);
        }
    }

    /**
     * Sends the header circle's id to the presenter, which decides whether to join or leave. The
     * icon only updates once circleEntity.is_focus changes and the header is rebound.
     */
    private void joinCircle(Object o) throws Exception {
        presenter.joinOrLeaveCircle(circleEntity.id);
    }

    private void selectAllTopics(Object o) throws Exception {
        // Acts only when the tab actually changes, so tapping the active tab sends nothing.
        // selItem is updated even when no listener is set.
        if (circleEntity.selItem != 0) {
            circleEntity.selItem = 0;
            if (null != listener) {
                // The second argument is the is_jing sent: "0" all, "1" essence, "2" newest first.
                listener.onTabSelected(0, "0");
            }
        }
    }

    private void selectEssenceTopics(Object o) throws Exception {
        if (1 != circleEntity.selItem) {
            circleEntity.selItem = 1;
            if (null != listener) {
                listener.onTabSelected(1, "1");
            }
        }
    }

    private void selectNewTopics(Object o) throws Exception {
        if (2 != circleEntity.selItem) {
            circleEntity.selItem = 2;
            if (null != listener) {
                listener.onTabSelected(2, "2");
            }
        }
    }

    private void openUserInfo(TopicEntity item, Object o) throws Exception {
        // Compares the stored "userId" (default "") with the topic's uid. If they match, nothing
        // opens. If item.uid is null, equals returns false and the profile opens.
        SpUtils sp = SpUtils.getInstance();
        String currentUserId = sp.getString("userId", "");
        if (!currentUserId.equals(item.uid)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("UserEntityId", item.uid);
            ActivityUtils.startActivity(context, OtherUserInfoActivity.class, bundle);
        }
    }

    /**
     * Starts the picture viewer with the full picture list, the tapped index as the starting
     * position, and the topic content as the caption.
     */
    private void openImagePreview(ArrayList<String> imageList, TopicEntity item, View v, int imageIndex) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("OpenBigPicImages", imageList);
        bundle.putInt("OpenBigPicPosition", imageIndex);
        bundle.putString("OpenBigPicDescribe", item.content);
        ActivityUtils.startActivity(context, OpenBigPicActivity.class, bundle);
    }

    /**
     * Only reports the position; removing the row and refreshing the list is left to the listener.
     */
    private void onTopicDelete(int position, View v) {
        if (null != listener) {
            listener.onItemAction(position);
        }
    }

    /**
     * Colors the tab whose index equals item with mainColor and every other tab with col57. With
     * item 1, tv_jing is highlighted and tv_all and tv_new are not. A value outside 0 to 2 leaves
     * all three unhighlighted.
     */
    private void highlightTab(int item, TextView... tvs) {
        for (int i = 0; i < tvs.length; i++) {
            TextView tv = tvs[i];
            if (i == item) {
                tv.setTextColor(context.getResources().getColor(R.color.mainColor));
            } else {
                tv.setTextColor(context.getResources().getColor(R.color.col57));
            }
        }
    }


    /**
     * Optional; while it is null, tab changes still update selItem but nothing is told, and delete
     * taps are ignored.
     */
    public void setListener(TopicActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from the header tabs and the delete action. onTabSelected receives the tab index
     * and its matching string code.
     */
    public interface TopicActionListener {
        void onItemAction(int position);

        void onTabSelected(int position, String is_bao);
    }
}

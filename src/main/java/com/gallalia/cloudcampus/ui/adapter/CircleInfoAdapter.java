/*
 * Renders a topic detail list in which position 0 is always a header built from the TopicEntity
 * given to setTopic. It is followed by first-level comment rows, plus a footer row for any item
 * whose id is "LookMore". The header holds a sort label that opens a shared popup with hot and
 * time choices. Picking one dims nothing further, dismisses the popup and reports "1" or
 * CircleInfoActivity.DEFAULT_SORT through OnHotTimeListener. Reply, praise and look-more taps are
 * delegated to TopicActionListener. Avatar, image and reply-count taps start activities directly.
 * setTopic must run before the header binds, and setActionListener before those three taps, since
 * neither field is null-checked.
 */
package com.gallalia.cloudcampus.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.entity.TopicFirstCommonEntity;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.ui.circle.CircleInfoActivity;
import com.gallalia.cloudcampus.ui.circle.SecondCommentActivity;
import com.gallalia.cloudcampus.ui.common.OpenBigPicActivity;
import com.gallalia.cloudcampus.ui.my.OtherUserInfoActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.view.MultiImageView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CircleInfoAdapter extends BaseRecyclerAdapter<TopicFirstCommonEntity> {


    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * convert.
     */
    final private int typeHead = 0;
    final private int typeNormal = 1;
    final private int typeLookMore = 2;
    /**
     * Built once in the constructor and reused by every header bind and every sort-label tap.
     */
    PopupWindow popupWindow;
    private TopicEntity topic;
    /**
     * Compared against DEFAULT_SORT; any other value, including null, counts as the hot ordering.
     */
    private String sortOrder;
    private OnHotTimeListener hotTimeListener;
    private TopicActionListener actionListener;
    private boolean isHot;
    /**
     * The two popup choices, recolored each time the popup is opened to mark the current order.
     */
    private TextView hotTab;
    private TextView timeTab;

    /**
     * Layout id 0 is passed because onCreateViewHolder picks the layout per view type. The popup
     * is inflated here, so the context must already support inflation.
     */
    public CircleInfoAdapter(Context context) {
        super(context, 0);
        initPopup();
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    private void initPopup() {
        // A null root is fine because the popup window sets WRAP_CONTENT size itself.
        View popup = LayoutInflater.from(context).inflate(R.layout.view_pop_circle_hot_time, null);
        hotTab = popup.findViewById(R.id.tv_hot);
        timeTab = popup.findViewById(R.id.tv_time);

        hotTab.setOnClickListener(this::onHotClick);
        timeTab.setOnClickListener(this::onTimeClick);

        // The focusable flag (true) makes the popup take focus, so a back press or outside touch
        // dismisses it.
        popupWindow = new PopupWindow(popup,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        // Every dismissal path, whether a tab tap, outside touch or back press, restores full
        // window alpha, undoing the 0.5 dim set in showSortPopup.
        popupWindow.setOnDismissListener(this::restoreWindowAlpha);
    }

    //点击 "热度"
    private void onHotClick(View view) {
        // Hot ordering is reported as "1". The popup is dismissed even when no listener is set.
        if (hotTimeListener != null) {
            hotTimeListener.onHotTimeClick("1");
        }
        popupWindow.dismiss();
    }

    //点击 "时间"
    private void onTimeClick(View view) {
        if (hotTimeListener != null) {
            // Time ordering is reported as the activity's DEFAULT_SORT value.
            hotTimeListener.onHotTimeClick(CircleInfoActivity.DEFAULT_SORT);
        }
        popupWindow.dismiss();
    }

    private void restoreWindowAlpha() {
        ActivityUtils.setBackgroundAlpha(context, 1.0f);
    }

    @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any unknown view type falls through to the normal comment layout.
        if (viewType == typeHead) {
            return new BaseViewHolder(inflater.inflate(R.layout.item_circle_info_first_common_head, parent, false));
        } else if (viewType == typeLookMore) {
            return new BaseViewHolder(inflater.inflate(R.layout.item_circle_info_first_common_look_more, parent, false));
        } else {
            return new BaseViewHolder(inflater.inflate(R.layout.item_circle_info_first_common, parent, false));
        }
    }

    @Override public int getItemViewType(int position) {
        TopicFirstCommonEntity entity = getItem(position);
        // Position 0 is the header whatever the item there holds; its fields are never shown,
        // since the header reads topic instead.
        if (position == 0) {
            return typeHead;
        } else {
            // The literal "LookMore" id marks a footer row; the equals call on the literal also
            // handles a null id.
            if ("LookMore".equals(entity.id)) {
                return typeLookMore;
            } else {
                return typeNormal;
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, TopicFirstCommonEntity body, int position) {

        // The type is recomputed from the position so each branch binds only the views its own
        // layout contains.
        if (getItemViewType(position) == typeHead) {

            ImageView headPic = holder.findView(R.id.ivHeadPic);
            TextView name = holder.findView(R.id.tvName);
            TextView userLevel = holder.findView(R.id.tv_user_level);
            TextView time = holder.findView(R.id.tvTime);

            MultiImageView mIvImages = holder.findView(R.id.mIvImages);
            TextView title = holder.findView(R.id.tvTitle);
            TextView content = holder.findView(R.id.tvContent);
            LinearLayout llBtnOperation = holder.findView(R.id.ll_bottom_opertion);
            TextView tvNoComment = holder.findView(R.id.tv_no_comment);

            ImageView circleIcon = holder.findView(R.id.iv_common_circle_icon);
            TextView circleName = holder.findView(R.id.tv_common_circle_name);
            TextView circleCommonCount = holder.findView(R.id.tv_common_count);
            TextView circleZanCount = holder.findView(R.id.tv_zan_count);
            TextView circleOrderby = holder.findView(R.id.tv_common_orderby);

            //用户头像
            ImageLoaderUtils.getInstance().displayRoundHeadImage(topic.user_icon, 6, headPic);

            // throttleFirst drops repeat taps within 2 seconds, so a double tap opens one profile
            // screen.
            RxView.clicks(headPic)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(this::onUserClick);

            //用户名等级
            name.setText(topic.user_name);
            time.setText(topic.create_time);
            userLevel.setText(topic.user_level);

            //图片
            ArrayList<String> images = new ArrayList<>();
            // topic.imgs must be non-null; an empty list yields an empty image grid.
            for (TopicEntity.Imgs imgs : topic.imgs) {
                images.add(imgs.src);
            }
            mIvImages.setList(images);
            // The same URL list shown in the grid is handed to the viewer, so imageIndex lines up
            // with the tapped image.
            mIvImages.setOnItemClickListener((view, imageIndex) -> openTopicImages(images, body, view, imageIndex));

            //文本内容
            title.setText(topic.title);
            // Null or empty content hides the text view instead of showing a blank line.
            if (TextUtils.isEmpty(topic.content)) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                content.setText(topic.content);
            }

            // The operation bar is always hidden in the header row.
            llBtnOperation.setVisibility(View.GONE);

            //圈子板块信息
            ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(topic.circle_icon, R.mipmap.default_head_pic, circleIcon);
            circleName.setText(topic.circle_title);
            circleCommonCount.setText("评论" + topic.reply_count);
            circleZanCount.setText("赞" + topic.praise_count);
            // The label shows the current ordering: DEFAULT_SORT shows the time label, anything
            // else the hot label.
            if (CircleInfoActivity.DEFAULT_SORT.equals(sortOrder)) {
                circleOrderby.setText("按时间");
            } else {
                circleOrderby.setText("按热度");
            }

            circleOrderby.setOnClickListener(v -> onSortTabClick(circleOrderby, position, v));

            //没有第一条评论
            if (getItems() != null && getItems().size() == 1) {
                tvNoComment.setVisibility(View.VISIBLE);
            } else {
                tvNoComment.setVisibility(View.GONE);
            }

        } else if (getItemViewType(position) == typeLookMore) {

            LinearLayout moreLayout = holder.findView(R.id.ll_look_more);
            RxView.clicks(moreLayout)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(this::onLookMoreClick);

        } else if (getItemViewType(position) == typeNormal) {

            ImageView icon = holder.findView(R.id.iv_icon);
            TextView name = holder.findView(R.id.tv_name);
            TextView userLevel = holder.findView(R.id.tv_user_level);
            TextView content = holder.findView(R.id.tv_content);
            MultiImageView mIvImages = holder.findView(R.id.mIvImages);

            LinearLayout llReply = holder.findView(R.id.ll_reply);
            TextView reply_name = holder.findView(R.id.tv_lase_reply_name);
            TextView reply_count = holder.findView(R.id.tv_lase_reply_count);

            TextView time = holder.findView(R.id.tv_time);
            ImageView comment = holder.findView(R.id.iv_commom);
            TextView praiseCount = holder.findView(R.id.tv_praise_count);

            ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(body.user_icon, R.mipmap.default_head_pic, icon);
            RxView.clicks(icon)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(v -> onReplyUserClick(body, v));
            name.setText(body.user_name);
            userLevel.setText(body.user_level);

            //content
            content.setText(body.content);

            //img
            if (body.img_src == null || body.img_src.size() == 0) {
                mIvImages.setVisibility(View.GONE);
            } else {
                mIvImages.setVisibility(View.VISIBLE);
                ArrayList<String> images = new ArrayList<>();
                for (TopicFirstCommonEntity.ImgSrc imgs : body.img_src) {
                    images.add(imgs.thumbnail_src);
                }
                mIvImages.setList(images);
                mIvImages.setOnItemClickListener((view, imageIndex) -> openReplyImages(images, body, view, imageIndex));
            }

            //Reply
            if ("0".equals(body.reply_count)) {
                llReply.setVisibility(View.GONE);
            } else {
                llReply.setVisibility(View.VISIBLE);
                reply_name.setText(body.last_user);
                reply_count.setText("共" + body.reply_count + "人回复>");
                RxView.clicks(llReply)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(v -> openSecondComment(body, v));
            }

            //bottom
            time.setText(body.create_time);
            praiseCount.setText(body.praise_count);
            //评论
            RxView.clicks(comment)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(v -> onReplyClick(body, v));

            //点赞
            RxView.clicks(praiseCount)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(v -> onPraiseClick(body, v));

        }
    }

    /**
     * Tapping the topic author's avatar opens their profile unless the stored userId matches, so a
     * user's own avatar does nothing.
     */
    private void onUserClick(Object o) throws Exception {
        if (!SpUtils.getInstance().getString("userId", "").equals(topic.uid)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("UserEntityId", topic.uid);
            ActivityUtils.startActivity(context, OtherUserInfoActivity.class, bundle);
        }
    }

    private void openTopicImages(ArrayList<String> images, TopicFirstCommonEntity body, View view, int imageIndex) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("OpenBigPicImages", images);
        // imageIndex picks which image the viewer shows first.
        bundle.putInt("OpenBigPicPosition", imageIndex);
        // The viewer caption is the topic's content here, whereas openReplyImages uses the
        // comment's.
        bundle.putString("OpenBigPicDescribe", topic.content);
        ActivityUtils.startActivity(context, OpenBigPicActivity.class, bundle);
    }

    //点击 "时间" 或者 "热度" 的tab
    private void onSortTabClick(TextView circleOrderby, int position, View v) {
        // Before the popup shows, the active ordering's tab is colored mainColor and the other
        // col57, following the same DEFAULT_SORT test as the header label.
        if (CircleInfoActivity.DEFAULT_SORT.equals(sortOrder)) {
            //选中的是"时间"
            hotTab.setTextColor(context.getResources().getColor(R.color.col57));
            timeTab.setTextColor(context.getResources().getColor(R.color.mainColor));
        } else {
            //选中的是"热度"
            hotTab.setTextColor(context.getResources().getColor(R.color.mainColor));
            timeTab.setTextColor(context.getResources().getColor(R.color.col57));
        }
        showSortPopup(circleOrderby, position);
    }

    //点击查看更多
    private void onLookMoreClick(Object o) throws Exception {
        actionListener.onMoreClick();
    }

    //点击评论
    private void onReplyClick(TopicFirstCommonEntity body, Object o) throws Exception {
        // The ban check reads the header topic's is_banned flag, not the comment's. A banned state
        // shows a toast instead of calling onReplyAction.
        if ("1".equals(topic.is_banned)) {
            ActivityUtils.showToast(context, "您被禁言了,请联系管理员解除");
        } else {
            actionListener.onReplyAction(body);
        }
    }

    //点击点赞
    private void onPraiseClick(TopicFirstCommonEntity body, Object o) throws Exception {
        actionListener.onPraiseAction(body);
    }

    private void openReplyImages(ArrayList<String> images, TopicFirstCommonEntity body, View view, int imageIndex) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("OpenBigPicImages", images);
        bundle.putInt("OpenBigPicPosition", imageIndex);
        bundle.putString("OpenBigPicDescribe", body.content);
        ActivityUtils.startActivity(context, OpenBigPicActivity.class, bundle);
    }

    //点击查看回复
    private void openSecondComment(TopicFirstCommonEntity body, Object v) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("TopicFirstCommon", body);
        ActivityUtils.startActivity(context, SecondCommentActivity.class, bundle);
    }

    //点击回复的用户
    private void onReplyUserClick(TopicFirstCommonEntity body, Object v) throws Exception {
        // Same self-check as onUserClick, but against the comment author's uid.
        if (!SpUtils.getInstance().getString("userId", "").equals(body.uid)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("UserEntityId", body.uid);
            ActivityUtils.startActivity(context, OtherUserInfoActivity.class, bundle);
        }
    }

    /**
     * The window is dimmed to 0.5 first; the popup's dismiss listener restores it.
     */
    private void showSortPopup(TextView circleOrderby, int position) {
        ActivityUtils.setBackgroundAlpha(context, 0.5f);
        // The cast requires the sort label's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) circleOrderby.getLayoutParams();
        int xOff = params.rightMargin;
        // The popup is shifted left by the label's right margin plus its text width. For example,
        // a margin of 20 px and text of 60 px give xOff 80, so the popup's left edge sits 80 px
        // left of the label's left edge.
        xOff = (int) (xOff + circleOrderby.getPaint().measureText(circleOrderby.getText().toString()));
        popupWindow.showAsDropDown(circleOrderby, -xOff, 0);
    }

    /**
     * This only stores the topic; the header shows it at its next bind.
     */
    public void setTopic(TopicEntity topic) {
        this.topic = topic;
    }

    /**
     * Takes effect on the header's next bind and the next popup opening.
     */
    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setHotTimeListener(OnHotTimeListener hotTimeListener) {
        this.hotTimeListener = hotTimeListener;
    }

    public void setActionListener(TopicActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * onMoreClick fires from the footer row; onReplyAction and onPraiseAction fire with the tapped
     * comment entity.
     */
    public interface TopicActionListener {
        void onMoreClick();

        void onReplyAction(TopicFirstCommonEntity body);

        void onPraiseAction(TopicFirstCommonEntity body);
    }

    /**
     * Receives "1" for hot or CircleInfoActivity.DEFAULT_SORT for time.
     */
    public interface OnHotTimeListener {
        void onHotTimeClick(String hotOrTime);
    }
}

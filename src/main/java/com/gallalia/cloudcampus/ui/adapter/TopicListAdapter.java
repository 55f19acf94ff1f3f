/*
 * Binds topic entities to post rows: author avatar, name, time and level, an image grid, title,
 * optional content, circle icon and name, a delete button, and reply and praise counts. Tapping an
 * image opens the big-picture screen with all of the post's image URLs and the tapped index.
 * Tapping delete passes the row position to an OnDeleteListener if one has been set. Avatar taps
 * are throttled and open the author's profile unless the author's uid matches the "userId" stored
 * in SpUtils.
 */
package com.gallalia.cloudcampus.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.ui.common.OpenBigPicActivity;
import com.gallalia.cloudcampus.ui.my.OtherUserInfoActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.view.MultiImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 发帖列表
 */
public class TopicListAdapter extends BaseRecyclerAdapter<TopicEntity> {

    /**
     * Optional. While it is unset, delete taps are ignored.
     */
    private OnDeleteListener listener;

    public interface OnDeleteListener {
        /**
         * Receives the position this row had when it was bound.
         */
        void onDelete(int position);
    }

    public TopicListAdapter(Context context, int layoutId, MvpView presenter) {
        super(context, layoutId, presenter);
    }

    @Override
    public void convert(BaseViewHolder holder, TopicEntity entity, int position) {
        ImageView ivHeadPic = holder.findView(R.id.ivHeadPic);
        TextView tvName = holder.findView(R.id.tvName);
        TextView tv_user_level = holder.findView(R.id.tv_user_level);
        TextView tvTime = holder.findView(R.id.tvTime);
        MultiImageView mIvImages = holder.findView(R.id.mIvImages);
        TextView tvTitle = holder.findView(R.id.tvTitle);
        TextView tvContent = holder.findView(R.id.tvContent);
        ImageView ivCircleTypePic = holder.findView(R.id.ivCircleTypePic);
        TextView ivCircleTypeName = holder.findView(R.id.ivCircleTypeName);
        TextView tvDel = holder.findView(R.id.tvDel);
        TextView tvPraiseCount = holder.findView(R.id.tvPraiseCount);
        TextView tvCommentCount = holder.findView(R.id.tvCommentCount);
        // 头像
        ImageLoaderUtils.getInstance().displayRoundHeadImage(entity.user_icon, 6, ivHeadPic);
        // 姓名
        tvName.setText(entity.user_name);
        // 时间
        tvTime.setText(entity.create_time);
        // 等级
        tv_user_level.setText(entity.user_level);
        // 图片
        ArrayList imgs = new ArrayList<>();
        // The list is iterated directly, so it must not be null. An empty list gives an empty
        // image grid.
        final List<TopicEntity.Imgs> images = entity.imgs;
        for (TopicEntity.Imgs image : images) {
            // Only the src strings are kept, in order, so the index the grid reports matches the
            // index into the list handed to the viewer.
            imgs.add(image.src);
        }
        mIvImages.setList(imgs);
        mIvImages.setOnItemClickListener((v, pos) -> openBigPic(imgs, entity, v, pos));
        // 标题
        tvTitle.setText(entity.title);
        // Content is hidden when it is null or empty. Both branches set visibility because rows
        // are reused and may carry the state of an earlier entity.
        if (TextUtils.isEmpty(entity.content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(entity.content);
        }
        // 圈子标识和名字
        ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(entity.circle_icon, R.mipmap.default_head_pic, ivCircleTypePic);
        ivCircleTypeName.setText(entity.circle_title);
        // 删除
        if ("0".equals(entity.is_del)) {
            tvDel.setVisibility(View.GONE);
        } else {
            tvDel.setVisibility(View.VISIBLE);
        }
        // The position is the one captured at this bind, not a fresh lookup at click time.
        tvDel.setOnClickListener((view) -> notifyDelete(position, view));
        // 评论数
        tvCommentCount.setText(entity.reply_count);
        // 点赞
        tvPraiseCount.setText(entity.praise_count);
        // throttleFirst lets the first click through and drops any further clicks within the next
        // 2 seconds, so a quick double tap opens the profile once.
        RxView.clicks(ivHeadPic).throttleFirst(2, TimeUnit.SECONDS).subscribe((event) -> openUserInfo(entity, event));
    }

    /**
     * 打开图片浏览
     */
    private void openBigPic(ArrayList list, TopicEntity entity, View view, int position) {
        Bundle bundle = new Bundle();
        // The viewer receives the image URL list, the tapped index and the post text under these
        // keys.
        bundle.putStringArrayList("OpenBigPicImages", list);
        bundle.putInt("OpenBigPicPosition", position);
        bundle.putString("OpenBigPicDescribe", entity.content);
        ActivityUtils.startActivity(context, OpenBigPicActivity.class, bundle);
    }

    /**
     * 通知删除帖子
     */
    private void notifyDelete(int position, View view) {
        if (listener != null) {
            listener.onDelete(position);
        }
    }

    /**
     * 打开用户详情界面
     */
    private void openUserInfo(TopicEntity entity, Object event) throws Exception {
        // Tapping the avatar on your own post does nothing, because the stored id and the author
        // uid are compared as strings.
        String id = SpUtils.getInstance().getString("userId", "");
        if (!id.equals(entity.uid)) {
            Bundle bundle = new Bundle();
            // Passes the author's uid as the id of the profile to open.
            bundle.putSerializable("UserEntityId", entity.uid);
            ActivityUtils.startActivity(context, OtherUserInfoActivity.class, bundle);
        }
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }
}

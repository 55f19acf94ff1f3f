package com.gallalia.cloudcampus.ui.adapter;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.ScreenUtils;
import com.gallalia.cloudcampus.view.MultiImageView;

import java.util.Random;

/**
 * Shows a user's profile and posts in one RecyclerView that must use a StaggeredGridLayoutManager.
 * Position 0 is a full-width header built from the UserEntity given to setUser. All other
 * positions show topics either as full-width list rows (mode 2) or as waterfall grid cells with
 * random heights (mode 3). The two header tabs change mode and call notifyDataSetChanged, which
 * makes getItemViewType and onCreateViewHolder pick the layout for the new mode on every row.
 */
public class UserTopicAdapter
        extends BaseRecyclerAdapter<TopicEntity> {

    /**
     * getItemViewType returns only 0, 2 and 3. The value 1 is never returned.
     */
    private final int TYPE_USER_INFO = 0;
    private final int TYPE_TOPIC = 1;
    private final int TYPE_IMAGE = 2;
    private final int TYPE_TEXT = 3;

    /**
     * Layout id 0 because no single layout applies; onCreateViewHolder inflates its own layout per
     * view type.
     */
    public UserTopicAdapter(Context context) {
        super(context, 0);
    }

    // 2：帖子列表，3：图片瀑布流
    int mode = 2;

    /**
     * Must be set before the first bind. convert reads its fields for the header and also for the
     * level shown on each list row.
     */
    UserEntity user;

    public void setUser(UserEntity user) {
        this.user = user;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header layout depends only on the view type, so it is the same in both modes.
        if (viewType == TYPE_USER_INFO) {
            View view = inflater.inflate(R.layout.item_other_user_info, parent, false);
            // Inflating with the parent but not attaching gives the view the layout manager's own
            // params type, which this cast relies on.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                    view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new BaseViewHolder(view);
        } else if (mode == 2) {
            View view = inflater.inflate(R.layout.item_topic_info, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                    view.getLayoutParams();
            // List rows span every column, so in mode 2 the grid reads as a single-column list.
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new BaseViewHolder(view);
        } else {
            // Grid cells keep the default span and sit in one column each.
            View view = inflater.inflate(R.layout.item_circle_staggerend_list, parent, false);

            return new BaseViewHolder(view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Each mode has its own view type, so a holder inflated for one mode is never reused for
        // the other. Example: position 0 gives 0, position 5 gives 2 in mode 2 and 3 in mode 3.
        if (position == 0) {
            return TYPE_USER_INFO;
        } else if (mode == 2) {
            return TYPE_IMAGE;
        } else {
            return TYPE_TEXT;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, TopicEntity entity, int position) {
        // The entity at position 0 is not used; the header is built from user.
        if (position == 0) {
            ImageView ivBgImage = holder.findView(R.id.ivBgImage);
            ImageView ivUserHeadPic = holder.findView(R.id.ivUserHeadPic);
            TextView tvUserName = holder.findView(R.id.tvUserName);
            TextView tvUserLevel = holder.findView(R.id.tvUserLevel);
            TextView tvTopic = holder.findView(R.id.tv_topic);
            TextView tvAlbum = holder.findView(R.id.tv_album);
            // 背景
            ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(user.bj_img, R.mipmap.user_pic, ivBgImage);
            ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(user.icon, R.mipmap.default_head_pic, ivUserHeadPic);
            tvUserName.setText(user.name);
            tvUserLevel.setText(user.user_level);

            //点击事件
            tvTopic.setOnClickListener((view) -> {
                selectTopicTab(tvTopic, tvAlbum, view);
            });
            tvAlbum.setOnClickListener((view) -> {
                selectImageTab(tvTopic, tvAlbum, view);
            });

        } else {
            if (mode == 2) {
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
                TextView tvCommentCount = holder.findView(R.id.tvCommentCount);
                // 头像
                ImageLoaderUtils.getInstance().displayRoundHeadImage(entity.user_icon, 6, ivHeadPic);
                // 姓名
                tvName.setText(entity.user_name);
                // 时间
                tvTime.setText(entity.create_time);
                //用户级别
                tv_user_level.setText(user.user_level);
                // 图片
                mIvImages.setVisibility(View.GONE);
                // 标题
                tvTitle.setText(entity.title);
                if (TextUtils.isEmpty(entity.content)) {
                    tvContent.setVisibility(View.GONE);
                } else {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(entity.content);
                }

                // 圈子标识和名字
                ivCircleTypePic.setVisibility(View.INVISIBLE);
                ivCircleTypeName.setVisibility(View.INVISIBLE);
                // 删除
                tvDel.setVisibility(View.GONE);
                // 评论数
                tvCommentCount.setText(entity.reply_count);
            } else {
                ImageView ivImages = holder.findView(R.id.ivImages);
                TextView tvTitle = holder.findView(R.id.tv_title);
                TextView tvCommentCount = holder.findView(R.id.tvCommentCount);
                // 随机高度，形成瀑布流效果
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImages.getLayoutParams();
                // The height is 100 dp in pixels plus 0 to 99 raw pixels. At density 3 that gives
                // 300 to 399 px. It is drawn again on each bind, so a cell can change height when
                // it is rebound. The cast requires the image's parent to be a LinearLayout.
                params.height = ScreenUtils.dp2px(100) + (new Random()).nextInt(100);
                ivImages.setLayoutParams(params);
                // With no img, no image is requested for this cell.
                if (null != entity.img) {
                    ImageLoaderUtils.getInstance().displayImage(entity.img.src, ivImages);
                }
                tvTitle.setText(entity.title);
                tvCommentCount.setText(entity.reply_count);

                // Title and count are filled in but then hidden, so grid cells show only the
                // picture.
                tvTitle.setVisibility(View.GONE);
                tvCommentCount.setVisibility(View.GONE);
            }
        }
    }

    private void selectTopicTab(TextView topic, TextView image, View view) {
        // Highlights the topic tab and dims the image tab.
        mode = 2;
        topic.setTextColor(context.getResources().getColor(R.color.mainColor));
        image.setTextColor(context.getResources().getColor(R.color.col57));
        // Each topic row changes view type and layout, so the whole list is refreshed. The header
        // is rebound too, but convert does not reset tab colors, so the colors set here remain.
        notifyDataSetChanged();
    }

    private void selectImageTab(TextView topic, TextView image, View view) {
        // Highlights the image tab and dims the topic tab, the reverse of selectTopicTab.
        mode = 3;
        topic.setTextColor(context.getResources().getColor(R.color.col57));
        image.setTextColor(context.getResources().getColor(R.color.mainColor));
        notifyDataSetChanged();
    }
}

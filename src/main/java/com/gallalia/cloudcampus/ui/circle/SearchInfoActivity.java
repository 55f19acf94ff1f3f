/*
 * Shows results for a search started in SearchActivity, reading the category and query from the
 * "SearchType" and "SearchContent" extras. initData picks one of three layouts and adapters by
 * category (1 topics, 2 circles, 3 users) and sets the title. loadData asks the presenter for the
 * matching search, and results arrive through the SearchInfoView callbacks, which hand them to
 * that adapter's addItems. Only the adapter for the current category is created, so the callbacks
 * rely on the presenter returning the same kind of result that loadData requested. Circle and user
 * rows open a detail screen when tapped; topic rows have no click handling.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.view.search.SearchInfoView;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.api.SearchPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.ui.my.OtherUserInfoActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.view.MultiImageView;

import java.util.List;

public class SearchInfoActivity extends BaseMvpActivity<SearchPresenter> implements SearchInfoView {


    int searchType;

    @BindView(R.id.tv_searchInfo)
    RecyclerView mRvSearchInfo;
    BaseRecyclerAdapter userAdapter, topicAdapter, circleAdapter;

    String searchContent = "";

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which matches no branch. In that case no adapter or title is
        // set here, and loadData issues no request.
        searchType = getIntent().getIntExtra("SearchType", 0);
        searchContent = getIntent().getStringExtra("SearchContent");
        mRvSearchInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        if (1 == searchType) {
            setTitle("搜话题");
            // Reuses the topic item layout but hides the images, circle type, delete button and
            // body text. What remains is the avatar, name, time, title and reply count.
            mRvSearchInfo.setAdapter(topicAdapter = new BaseRecyclerAdapter<TopicEntity>(getContext(), R.layout.item_topic_info) {
                @Override
                public void convert(BaseViewHolder holder, TopicEntity item, int position) {
                    ImageView ivHeadPic = holder.findView(R.id.ivHeadPic);
                    TextView tvName = holder.findView(R.id.tvName);
                    TextView tvTime = holder.findView(R.id.tvTime);
                    MultiImageView mIvImages = holder.findView(R.id.mIvImages);
                    TextView tvTitle = holder.findView(R.id.tvTitle);
                    TextView tvContent = holder.findView(R.id.tvContent);
                    ImageView ivCircleTypePic = holder.findView(R.id.ivCircleTypePic);
                    TextView ivCircleTypeName = holder.findView(R.id.ivCircleTypeName);
                    TextView tvDel = holder.findView(R.id.tvDel);
                    TextView tvCommentCount = holder.findView(R.id.tvCommentCount);

                    mIvImages.setVisibility(View.GONE);
                    ivCircleTypePic.setVisibility(View.INVISIBLE);
                    ivCircleTypeName.setVisibility(View.INVISIBLE);
                    tvDel.setVisibility(View.GONE);
                    tvContent.setVisibility(View.GONE);

                    ImageLoaderUtils.getInstance().displayRoundHeadImage(item.user_icon, 6, ivHeadPic);
                    tvName.setText(item.user_name);
                    tvTime.setText(item.create_time);
                    tvTitle.setText(item.title);
                    tvCommentCount.setText( item.reply_count);
                }
            });
        } else if (2 == searchType) {
            setTitle("搜圈子");
            mRvSearchInfo.setAdapter(circleAdapter = new BaseRecyclerAdapter<ContentCircleEntity>(getContext(), R.layout.item_content_circle_content) {
                @Override
                public void convert(BaseViewHolder holder, ContentCircleEntity item, int position) {
                    ImageView tvIcon = holder.findView(R.id.tv_icon);
                    TextView tvTitle = holder.findView(R.id.tv_title);
                    TextView tvDescribe = holder.findView(R.id.tv_describe);
                    TextView tvPersonNum = holder.findView(R.id.tv_person_num);
                    ImageView ivAddOrCancle = holder.findView(R.id.iv_addOrCancle);

                    ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(item.icon, R.mipmap.default_head_pic, tvIcon);
                    tvTitle.setText(item.title);
                    tvDescribe.setText(item.describe);
                    // Joins focus_count and theme_count with their unit labels into one line. For
                    // example, 12 and 3 give the member count 12 followed by the topic count 3.
                    tvPersonNum.setText(item.focus_count + "个成员,"+item.theme_count  + "个话题数");

                    // The add-or-cancel icon of this layout is hidden in search results.
                    ivAddOrCancle.setVisibility(View.GONE);
                }
            });
            circleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ContentCircleEntity>() {
                @Override
                public void onItemClick(ContentCircleEntity item, int position) {
                    Bundle extras = new Bundle();
                    // Only the circle's id is passed on; ConentCircleTypeActivity receives it
                    // under "ContentCircleEntityId".
                    extras.putSerializable("ContentCircleEntityId", item.id);
                    ActivityUtils.startActivity(getContext(), ConentCircleTypeActivity.class, extras);
                }
            });
        } else if (3 == searchType) {
            mRvSearchInfo.setAdapter(userAdapter = new BaseRecyclerAdapter<UserEntity>(getContext(), R.layout.item_search_user) {
                @Override
                public void convert(BaseViewHolder holder, UserEntity item, int position) {
                    ImageView ivIcon = holder.findView(R.id.iv_icon);
                    TextView tvName = holder.findView(R.id.tv_name);

                    ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(item.icon, R.mipmap.default_head_pic, ivIcon);
                    tvName.setText(item.name);
                }
            });

            userAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<UserEntity>() {
                @Override
                public void onItemClick(UserEntity item, int position) {
                    // Tapping the entry whose id equals the stored "userId" preference does
                    // nothing. Any other user opens OtherUserInfoActivity with that user's id.
                    if (!SpUtils.getInstance().getString("userId", "").equals(item.id)) {
                        Bundle extras = new Bundle();
                        extras.putSerializable("UserEntityId", item.id);
                        ActivityUtils.startActivity(getContext(), OtherUserInfoActivity.class, extras);
                    }
                }
            });
            setTitle("搜用户");
        }
    }

    @Override
    public void loadData() {
        // searchType, set in initData, chooses the request. A value outside 1 to 3 sends nothing.
        if (1 == searchType) {
            presenter.searchTopics(searchContent);
        } else if (2 == searchType) {
            presenter.searchCircles(searchContent);
        } else if (3 == searchType) {
            presenter.searchUsers(searchContent);
        }
    }

    /**
     * Each show callback touches only the adapter of its own kind, which exists only when
     * searchType chose that kind in initData.
     */
    @Override
    public void showUsers(List<UserEntity> entities) {
        userAdapter.addItems(entities);
    }

    @Override
    public void showTopics(List<TopicEntity> entities) {
        topicAdapter.addItems(entities);
    }

    @Override
    public void showCircles(List<ContentCircleEntity> entities) {
        circleAdapter.addItems(entities);
    }

    @Override
    public String getTitleText() {
        return "";
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_info;
    }


}

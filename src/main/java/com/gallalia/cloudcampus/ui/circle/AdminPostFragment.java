/*
 * Shows a circle's posts page by page on an admin screen, each with its author, a visibility icon,
 * images, title and text. loadData, refresh and load-more all go through loadTopics, which sends
 * the current page and circleId to the presenter. showPostList passes each result page to the
 * adapter together with isLoadingMore. Tapping an avatar opens that author's profile unless the
 * author is the signed-in user, and tapping an image opens the full-screen viewer at that image.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpFragment;
import com.gallalia.cloudcampus.contract.circle.AdminPostContract;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.api.CircleTopicPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.ui.common.OpenBigPicActivity;
import com.gallalia.cloudcampus.ui.my.OtherUserInfoActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.view.MultiImageView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdminPostFragment extends BaseMvpFragment<CircleTopicPresenter> implements
        OnRefreshLoadMoreListener, AdminPostContract.PostView
{

    /**
     * Set by newInstance; after recreation, loadTopics reads it back from the arguments.
     */
    String circleId;

    /**
     * circleId is assigned on the new instance and kept in its arguments, and every request from
     * this fragment sends it.
     */
    public static AdminPostFragment newInstance(String circleId)
    {
        AdminPostFragment fragment = new AdminPostFragment();
        Bundle args = new Bundle();
        args.putString("circleId", circleId);
        fragment.setArguments(args);
        fragment.circleId = circleId;
        return fragment;
    }
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public int getLayoutId()
    {
        return R.layout.view_common_fresh_list;
    }

    /**
     * Raw type, created once in initListeners; showPostList depends on it existing before the
     * first page arrives.
     */
    BaseRecyclerAdapter adapter;

    @Override
    public void initListeners()
    {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(
                adapter = new BaseRecyclerAdapter<TopicEntity>(getActivity(), R.layout.item_admin_topic_info, this)
                {
                    @Override
                    public void convert(BaseViewHolder holder, TopicEntity entity,
                            int position)
                    {
                        ImageView ivHeadPic = holder.findView(R.id.ivHeadPic);
                        TextView tvName = holder.findView(R.id.tvName);
                        TextView tvUserLevel = holder.findView(R.id.tv_user_level);
                        TextView tvTime = holder.findView(R.id.tvTime);
                        ImageView ivHide = holder.findView(R.id.ivHide);
                        MultiImageView mIvImages = holder.findView(R.id.mIvImages);// 详情配图
                        TextView tvTitle = holder.findView(R.id.tvTitle);
                        TextView tvContent = holder.findView(R.id.tvContent);
                        ImageView ivCircleTypePic = holder.findView(R.id.ivCircleTypePic);
                        TextView ivCircleTypeName = holder.findView(R.id.ivCircleTypeName);
                        TextView tvDel = holder.findView(R.id.tvDel);
                        TextView tvCommentCount = holder.findView(R.id.tvCommentCount);

                        ImageLoaderUtils.getInstance()
                                .displayRoundHeadImage(entity.user_icon, 6, ivHeadPic);

                        // throttleFirst lets only the first tap in each two-second window through,
                        // so a double tap opens one profile screen.
                        RxView.clicks(ivHeadPic)
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(o -> onAvatarClick(entity, o));

                        tvName.setText(entity.user_name);
                        tvTime.setText(entity.create_time);
                        tvUserLevel.setText(entity.user_level);

                        // is_hidden "1" shows one icon; any other value, null included, shows the
                        // other.
                        if ("1".equals(entity.is_hidden))
                        {
                            ivHide.setImageResource(R.mipmap.bukejian);
                        } else
                        {
                            ivHide.setImageResource(R.mipmap.xianshi);
                        }

                        final ArrayList<String> imgUrls = new ArrayList<>();

                        // entity.imgs must not be null, and an empty list yields no image URLs.
                        // The list is rebuilt on every bind and captured by the click listener
                        // below.
                        for (TopicEntity.Imgs tem : entity.imgs)
                        {
                            imgUrls.add(tem.src);
                        }

                        mIvImages.setList(imgUrls);

                        // imageIndex is the tapped image's index in imgUrls, and the viewer opens
                        // at that image.
                        mIvImages.setOnItemClickListener((view, imageIndex) -> onImageClick(imgUrls, entity,
                                view, imageIndex));

                        tvTitle.setText(entity.title);

                        // TextUtils.isEmpty treats null and "" alike, so either one hides the
                        // content view.
                        if (TextUtils.isEmpty(entity.content))
                        {
                            tvContent.setVisibility(View.GONE);
                        } else
                        {
                            tvContent.setVisibility(View.VISIBLE);
                            tvContent.setText(entity.content);
                        }

                        // INVISIBLE keeps the circle type views' space in the row, while GONE
                        // removes the delete label from the layout entirely.
                        ivCircleTypePic.setVisibility(View.INVISIBLE);
                        ivCircleTypeName.setVisibility(View.INVISIBLE);
                        tvDel.setVisibility(View.GONE);

                        tvCommentCount.setText(entity.reply_count);
                    }

            private void onAvatarClick(TopicEntity entity, Object o) throws Exception
                    {
                        // A missing saved id reads as "", which matches only an empty uid, so in
                        // practice the profile opens for other users' avatars.
                        String userId = SpUtils.getInstance().getString("userId", "");

                        if (!userId.equals(entity.uid))
                        {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("UserEntityId", entity.uid);
                            ActivityUtils.startActivity(context,
                                    OtherUserInfoActivity.class,
                                    bundle);
                        }

                    }

                    private void onImageClick(ArrayList<String> imgUrls, TopicEntity entity,
                            View view, int imageIndex)
                    {
                        // The viewer receives the full URL list, the tapped index and the post
                        // content under its three keys.
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("OpenBigPicImages", imgUrls);
                        bundle.putInt("OpenBigPicPosition", imageIndex);
                        bundle.putString("OpenBigPicDescribe", entity.content);
                        ActivityUtils.startActivity(context, OpenBigPicActivity.class, bundle);
                    }
                });
    }

    @Override
    public void loadData()
    {
        showLoading("正在加载...");
        loadTopics();
    }

    @Override
    public void injectComponent()
    {
        getFragmentComponent().injectAdminPostFragment(this);
    }

    @Override
    public void showPostList(List<TopicEntity> list)
    {
        adapter.refreshItems(list, isLoadingMore, mRefreshLayout);
    }

    private void loadTopics()
    {
        // circleId is reloaded only when it is null, so a value set by newInstance is kept. After
        // recreation the field starts null, and the argument is read instead.
        if (circleId == null && getArguments() != null)
        {
            circleId = getArguments().getString("circleId");
        }
        // The page goes first and circleId second, with the page as a string, e.g. page 2 sends
        // "2".
        presenter.loadCircleTopics(page + "", circleId);
    }

    int page = 1;

    boolean isLoadingMore = false;

    // load more
    @Override
    public void onLoadMore(RefreshLayout refreshlayout)
    {
        // Set before the request so that showPostList treats the next page as a continuation.
        isLoadingMore = true;
        page++;

        loadTopics();
    }

    // refresh
    @Override
    public void onRefresh(RefreshLayout refreshlayout)
    {
        isLoadingMore = false;
        page = 1;

        // Clears no-more-data so load-more is accepted again after the end was reached.
        mRefreshLayout.setNoMoreData(false);
        loadTopics();
    }
}

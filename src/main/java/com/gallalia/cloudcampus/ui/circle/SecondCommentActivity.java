/*
 * Shows one first-level comment as a header with its second-level replies below, and lets the user
 * page through, sort, praise and answer them. initData reads the intent extras, builds the sort
 * popup, the list adapter and the input listeners; loadData and each refresh then go through
 * loadComments, which asks ReplyPresenter either for a paged reply list or for a single reply
 * thread. Results come back through the CommentView methods, which redraw the header or the list.
 * Paging state (page, isLoadMore), the sort key orderType, the praised row selectedComment and the
 * mentioned users remindUsers are fields shared between these handlers and the presenter
 * callbacks.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.miveza.views.MyRemindEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.api.ReplyPresenter;
import com.gallalia.cloudcampus.contract.circle.SecondCommentContract.CommentView;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.TopicFirstCommonEntity;
import com.gallalia.cloudcampus.entity.TopicMsgSecondCommonEntity;
import com.gallalia.cloudcampus.entity.TopicSecondCommonEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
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
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the refresh and load-more listener for mRefreshLayout and as the view callback for
 * ReplyPresenter, whose instance is injected in injectComponent.
 */
public class SecondCommentActivity extends BaseMvpActivity<ReplyPresenter> implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, CommentView {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_user_level)
    TextView mTvUserLevel;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.mIvImages)
    MultiImageView mMIvImages;
    @BindView(R.id.et_comment)
    MyRemindEditText mRemindEditText;
    @BindView(R.id.tv_orderby)
    TextView mTvOrderBy;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created once in initData. refreshItems is handed isLoadMore, so a result is either appended
     * to the rows or replaces them.
     */
    BaseRecyclerAdapter adapter;
    /**
     * Header comment. It comes from the intent extra, or later from showTopic or showTopicMsg, and
     * its ids are used both for the paged request and for sending a reply.
     */
    TopicFirstCommonEntity topic;
    /**
     * When non-empty, loadComments fetches this single reply thread instead of the paged list.
     */
    String replyId;

    /**
     * Sort order sent to getSecondComments: "2" is set by sortByTime (time) and "1" by
     * sortByHot (hot). It starts as "2", matching time order.
     */
    String orderType = "2";
    /**
     * Page number starting at 1. onRefresh resets it and onLoadMore increments it before each
     * request.
     */
    int page = 1;
    boolean isLoadMore = false;
    private TextView hotTextView;
    private TextView timeTextView;

    /**
     * Resets paging and re-enables load-more before fetching page 1. clearInput and both sort
     * handlers call it, so any of those changes restarts the list from the top.
     */
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        isLoadMore = false;
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        loadComments();
    }

    /**
     * Increments page before fetching, so the first load-more after a refresh asks for page 2.
     */
    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        isLoadMore = true;
        page++;
        loadComments();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_second_comment;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    /**
     * Order matters here: the popup is built first because the sort handlers touch its text views,
     * and topic is read before the header and the click handlers use it.
     */
    @Override
    public void initData() {
        initPopupWindow();
        Bundle extras = getIntent().getExtras();
        // If the key is absent, topic stays null and the header is drawn only once showTopicMsg
        // supplies one.
        topic = (TopicFirstCommonEntity) extras.get("TopicFirstCommon");
        replyId = extras.getString("TopicMsgReplyId");
        if (topic != null) {
            showTopicHeader();
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter = new BaseRecyclerAdapter<TopicSecondCommonEntity>(getContext(), R.layout.item_second_comment_info, this) {
            @Override
            public void convert(BaseViewHolder holder, TopicSecondCommonEntity item, int position) {
                ImageView ivIcon = holder.findView(R.id.iv_icon);
                TextView tvName = holder.findView(R.id.tv_name);
                TextView tvUserLevel = holder.findView(R.id.tv_user_level);
                TextView tvZan = holder.findView(R.id.tv_zan);
                TextView tvContent = holder.findView(R.id.tv_content);
                TextView tvTime = holder.findView(R.id.tv_time);

                ImageLoaderUtils.getInstance().displayImage(item.user_icon, ivIcon);
                tvName.setText(item.user_name);
                tvUserLevel.setText(item.user_level);
                tvZan.setText(item.praise_count);
                tvContent.setText(item.content);
                tvTime.setText(item.create_time);

                // throttleFirst ignores further taps for 2 seconds after the first. The tapped row
                // is kept in selectedComment so that onPraiseResult knows which count to change.
                RxView.clicks(tvZan).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                    selectedComment = item;
                    presenter.praiseReply(item.id);
                });
                RxView.clicks(ivIcon).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                    // Opens a profile only for another user. Tapping an avatar whose uid equals
                    // the stored userId does nothing.
                    if (!SpUtils.getInstance().getString("userId", "").equals(item.uid)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("UserEntityId", item.uid);
                        ActivityUtils.startActivity(SecondCommentActivity.this.getContext(), OtherUserInfoActivity.class, bundle);
                    }
                });
            }
        });

        RxView.clicks(mIvIcon).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            if (topic != null && !SpUtils.getInstance().getString("userId", "").equals(topic.uid)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("UserEntityId", topic.uid);
                ActivityUtils.startActivity(getContext(), OtherUserInfoActivity.class, bundle);
            }
        });
        RxView.clicks(mTvOrderBy).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            // The sort popup opens only once a topic is known.
            if (topic != null) {
                showOrderByPopup(mTvOrderBy);
            }
        });
        // When the edit text reports a mention trigger, the user picker opens, and the chosen user
        // comes back through onActivityResult.
        mRemindEditText.setOnRemindTextAppearListener(() -> openRemindUserSelect());
        mRemindEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                // Longer input is cut back to maxLength. For example, pasting 205 characters keeps
                // the first 200 and puts the cursor at the end. setText runs this watcher again,
                // this time with text within the limit.
                if (temp.length() > maxLength) {
                    ActivityUtils.showToast(getContext(), "最多发送" + maxLength + "个字");
                    temp = temp.substring(0, maxLength);
                    mRemindEditText.setText(temp);
                    mRemindEditText.setSelection(maxLength);
                }
                // Drops every mentioned user whose name no longer appears in the text, so deleting
                // a mention also removes that user from the list sent with the reply.
                Iterator<UserEntity> iterator = remindUsers.iterator();
                while (iterator.hasNext()) {
                    if (!temp.contains(iterator.next().name)) {
                        iterator.remove();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The Enter key-down sends the reply. Empty input returns true and consumes the key; every
        // other path returns false.
        mRemindEditText.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                String comment = mRemindEditText.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    mRemindEditText.setText("");
                    ActivityUtils.showToast(getContext(), "请输入评论内容");
                    return true;
                } else if (topic != null) {
                    ActivityUtils.hideSoftKeyboard(this);
                    // Sends the typed text together with the mentioned users still left in
                    // remindUsers.
                    presenter.sendReply(topic.theme_id, topic.id, comment, remindUsers);
                } else {
                    ActivityUtils.showToast(getContext(), "发生错误,请稍后重试");
                }
            }
            return false;
        });
    }

    /**
     * Character cap enforced by the text watcher.
     */
    int maxLength = 200;

    /**
     * Users picked in RemindUserSelActivity, pruned by the text watcher whenever their name leaves
     * the text.
     */
    List<UserEntity> remindUsers = new ArrayList<>();

    /**
     * 选择提醒用户
     */
    private void openRemindUserSelect() {
        Intent intent = new Intent(getContext(), RemindUserSelActivity.class);
        // Request code 102. onActivityResult checks only the result code 202, not this request
        // code.
        startActivityForResult(intent, 102);
    }

    @Override
    public void loadData() {
        showLoading("正在获取...");
        loadComments();
    }

    /**
     * replyId chooses the source. When it is empty, one page of replies to topic.id is requested
     * in orderType order; otherwise the whole thread for replyId is requested, which takes no page
     * or order.
     */
    private void loadComments() {
        if (TextUtils.isEmpty(replyId)) {
            presenter.loadReplyList(page + "", topic.id, orderType);
        } else {
            presenter.loadMsgReplyList(replyId);
        }
    }

    @Override
    public void showComments(List<TopicSecondCommonEntity> list) {
        adapter.refreshItems(list, isLoadMore, mRefreshLayout);
    }

    /**
     * Stores the topic and starts a new fetch under a loading indicator. It does not redraw the
     * header.
     */
    @Override
    public void showTopic(TopicFirstCommonEntity info) {
        topic = info;
        showLoading("正在获取...");
        loadComments();
    }

    /**
     * A single-thread result carries both the header and its replies. Load-more is switched off
     * because loadMsgReplyList takes no page.
     */
    @Override
    public void showTopicMsg(TopicMsgSecondCommonEntity entity) {
        topic = entity.info;
        showTopicHeader();
        adapter.refreshItems(entity.list, isLoadMore, mRefreshLayout);
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Empties the input and reloads the list from page 1.
     */
    @Override
    public void clearInput() {
        mRemindEditText.setText("");
        onRefresh(mRefreshLayout);
    }

    /**
     * Row last tapped for praise, shared between the row click handler and onPraiseResult.
     */
    TopicSecondCommonEntity selectedComment;

    /**
     * An is_praise of "1" raises the stored count by one; any other value lowers it, so "5"
     * becomes "6" or "4". A count that is not an integer throws inside the try, leaving it
     * unchanged. The list is redrawn either way.
     */
    @Override
    public void onPraiseResult(OneDataBackEntity entity) {
        try {
            if ("1".equals(entity.is_praise)) {
                selectedComment.praise_count = (Integer.valueOf(selectedComment.praise_count) + 1) + "";
            } else {
                selectedComment.praise_count = (Integer.valueOf(selectedComment.praise_count) - 1) + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the header views and the page title from topic.
     */
    private void showTopicHeader() {
        setTitle(topic.user_name + "的跟帖");
        ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(topic.user_icon, R.mipmap.default_head_pic, mIvIcon);
        mTvName.setText(topic.user_name);
        mTvUserLevel.setText(topic.user_level);
        mTvTime.setText(topic.create_time);
        mTvContent.setText(topic.content);
        // If img_src is null, the image grid is left as it is.
        if (topic.img_src != null) {
            ArrayList<String> images = new ArrayList<>();
            for (TopicFirstCommonEntity.ImgSrc src : topic.img_src) {
                // Thumbnail URLs feed both the grid and the full-size viewer.
                images.add(src.thumbnail_src);
            }
            mMIvImages.setList(images);
            mMIvImages.setOnItemClickListener((view, position) -> showBigPic(images, view, position));
        }
    }

    /**
     * Passes the whole image list, the tapped position and the topic text to the viewer.
     */
    private void showBigPic(ArrayList<String> images, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("OpenBigPicImages", images);
        bundle.putInt("OpenBigPicPosition", position);
        bundle.putString("OpenBigPicDescribe", topic.content);
        ActivityUtils.startActivity(getContext(), OpenBigPicActivity.class, bundle);
    }

    private void initPopupWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_pop_circle_hot_time, null);
        hotTextView = contentView.findViewById(R.id.tv_hot);
        timeTextView = contentView.findViewById(R.id.tv_time);
        hotTextView.setOnClickListener(this::sortByHot);
        timeTextView.setOnClickListener(this::sortByTime);
        // The popup is focusable and has a background drawable, so a tap outside dismisses it.
        // Dismissal then restores the window alpha through resetWindowAlpha.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getContext().getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOnDismissListener(this::resetWindowAlpha);
    }

    PopupWindow popupWindow;

    /**
     * Dims the window to half opacity, then shows the popup below target, shifted left by the text
     * width plus target's right margin. For example, 60px of text and a 16px margin give an
     * offsetX of 76, shown at x -76. The cast needs target to sit in a RelativeLayout.
     */
    private void showOrderByPopup(TextView target) {
        ActivityUtils.setBackgroundAlpha(getContext(), 0.5F);
        //计算偏移量
        int offsetX = (int) (target.getPaint().measureText(target.getText().toString())
                + ((RelativeLayout.LayoutParams) target.getLayoutParams()).rightMargin);
        int offsetY = 0; //Y轴垂直偏移
        popupWindow.showAsDropDown(target, -offsetX, offsetY);
    }

    /**
     * Highlights the hot option, sets orderType to "1", restarts from page 1 and closes the popup.
     * sortByTime does the same for "2".
     */
    private void sortByHot(View view) {
        hotTextView.setTextColor(getContext().getResources().getColor(R.color.mainColor));
        timeTextView.setTextColor(getContext().getResources().getColor(R.color.col57));
        orderType = "1";
        mTvOrderBy.setText("按热度");
        onRefresh(mRefreshLayout);
        popupWindow.dismiss();
    }

    private void sortByTime(View view) {
        hotTextView.setTextColor(getContext().getResources().getColor(R.color.col57));
        timeTextView.setTextColor(getContext().getResources().getColor(R.color.mainColor));
        orderType = "2";
        mTvOrderBy.setText("按时间");
        onRefresh(mRefreshLayout);
        popupWindow.dismiss();
    }

    private void resetWindowAlpha() {
        ActivityUtils.setBackgroundAlpha(getContext(), 1.0F);
    }

    /**
     * Any result with code 202 and data is treated as a picked user. The user is added to
     * remindUsers and its name plus a space is appended to the text. Since that name is now
     * present, the watcher keeps the user. The cursor is then moved to the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 202 && data != null) {
            UserEntity userEntity = (UserEntity) data.getSerializableExtra("BackRemindUser");
            remindUsers.add(userEntity);
            mRemindEditText.setText(mRemindEditText.getText().toString() + userEntity.name + " ");
            mRemindEditText.setSelection(mRemindEditText.getText().length());
        }
    }
}

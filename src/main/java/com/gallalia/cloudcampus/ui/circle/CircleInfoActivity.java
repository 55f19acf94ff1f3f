/*
 * Shows one topic with its paged comments and lets the user share, reply to, praise, favorite or
 * report it. initData reads the topic id and an optional reply id from the intent extras, asks the
 * presenter for the topic, and wires the throttled click streams, the refresh layout and the
 * adapter. onTopicLoaded stores the topic and calls loadComments, and the results come back
 * through onCommentsLoaded. The page, isLoadMore, sortType and replyId fields are shared state
 * that loadComments reads, so onRefresh, onLoadMore and changeSortType set them before each load.
 * The bottom-bar actions only show a toast until the topic has arrived.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.miveza.views.MyRemindEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.activity.circleinfo.CircleInfoView;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.entity.TopicFirstCommonEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.api.TopicReplyPresenter;
import com.gallalia.cloudcampus.ui.adapter.CircleInfoAdapter;
import com.gallalia.cloudcampus.utils.ActionSheet;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.utils.ShareHelper;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.view.SelectDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 圈子详情
 */
public class CircleInfoActivity extends BaseMvpActivity<TopicReplyPresenter> implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, CircleInfoView {

    /**
     * Value that server flags such as is_banned, is_praise and is_collection are compared against;
     * any other value, null included, counts as false.
     */
    public static final String FLAG_TRUE = "1";
    /**
     * Starting value of sortType; changeSortType replaces sortType, not this field.
     */
    public static String DEFAULT_SORT = "2";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * 话题
     */
    TopicEntity topic = null;
    /**
     * 排序类型
     */
    String sortType = DEFAULT_SORT;
    /**
     * 回复ID
     */
    String replyId = null;
    /**
     * 话题id
     */
    String topicId;
    /**
     * 当前页码
     */
    int page = 1;
    /**
     * 是否加载更多
     */
    boolean isLoadMore = false;
    CircleInfoAdapter adapter;
    MyRemindEditText remindEditText;
    ActionSheet remindHelper;
    /**
     * Users picked for @-mentions: onActivityResult adds to it, onTextChanged drops users whose
     * name left the text, and sendReply sends the list.
     */
    List<UserEntity> remindUsers = new ArrayList<>();
    /**
     * The comment last praised or answered. Praise and reply results change the counts on this entry.
     */
    TopicFirstCommonEntity currentComment;
    /**
     * The report menu lists these in this order and reportTopic sends the string at the chosen
     * position, so menu order and array order must stay the same.
     */
    String[] reportReasons = {
            "说脏话",
            "包含政治内容",
            "包含黄色内容",
            "其他"
    };


    @BindView(R.id.ll_common)
    LinearLayout mLlCommon;
    @BindView(R.id.ll_more)
    LinearLayout mLlMore;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.ll_zan)
    LinearLayout mLlZan;
    @BindView(R.id.tv_zan)
    TextView mTvZan;
    @BindView(R.id.tv_comment)
    TextView mTvCommon;

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_info;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected boolean usesImmersiveStatusBar() {
        return true;
    }

    @Override
    public void initData() {
        // Defaults to empty; a non-empty id makes loadComments fetch only that reply instead of
        // the paged list.
        replyId = getIntent().getExtras().getString("CircleEnterReplyId", "");
        topicId = getIntent().getExtras().getString("CircleEnterTopicId");
        // Only the topic is requested here; comments are requested in onTopicLoaded once the topic
        // exists.
        presenter.loadTopicDetail(topicId);
        initRemindEditor();
        // throttleFirst passes only the first click in each two-second window, so a double tap
        // does not send a duplicate action.
        RxView.clicks(mLlShare).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::shareTopic);
        RxView.clicks(mLlCommon).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onReplyClick);
        RxView.clicks(mLlZan).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onPraiseClick);
        RxView.clicks(mLlMore).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::showMoreMenu);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter = new CircleInfoAdapter(getContext()));
        // topic is still null at this point; onTopicLoaded hands the loaded topic to the adapter
        // again.
        adapter.setTopic(topic);
        adapter.setSortOrder(sortType);
        // The adapter's sort switch goes through changeSortType, which reloads from page 1.
        adapter.setHotTimeListener(sortOrder -> changeSortType(sortOrder));
        adapter.setActionListener(new CircleInfoAdapter.TopicActionListener() {
            @Override
            public void onMoreClick() {
                // Clearing replyId moves loadComments from single-reply mode back to the paged
                // list, and load-more is turned back on because single-reply mode turned it off.
                replyId = null;
                mRefreshLayout.autoRefresh();
                mRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onReplyAction(TopicFirstCommonEntity entity) {
                // Stored so later reply results in onReplySuccess update this entry.
                currentComment = entity;
                Bundle bundle = new Bundle();
                bundle.putSerializable("TopicFirstCommon", entity);
                ActivityUtils.startActivity(getContext(), SecondCommentActivity.class, bundle);
            }

            @Override
            public void onPraiseAction(TopicFirstCommonEntity entity) {
                // onCommentPraiseResult changes praise_count on this same entry, so it has to be
                // set before the request goes out.
                currentComment = entity;
                presenter.praiseReply(currentComment.id);
            }
        });
    }

    /**
     * The parameter is the RxView click event; sharing passes the circle icon, title, share URL
     * and content to ShareHelper.
     */
    private void shareTopic(Object o) throws Exception {
        if (topic == null) {
            ActivityUtils.showToast(getContext(), "请等待话题加载完成在操作");
            return;
        }
        ShareHelper helper = new ShareHelper();
        helper.share(this, topic.circle_icon, topic.title, topic.share_url, topic.content);
    }

    private void onReplyClick(Object o) throws Exception {
        if (topic == null) {
            ActivityUtils.showToast(getContext(), "请等待话题加载完成在操作");
            return;
        }
        // A banned user gets a toast instead of the compose screen; the same flag drives the label
        // in updateCommentText.
        if (FLAG_TRUE.equals(topic.is_banned)) {
            ActivityUtils.showToast(getContext(), "您被禁言了,请联系管理员解除");
            return;
        }
        // Composing happens in another activity; a ReplyTopicOk event, handled in onMessageEvent,
        // bumps the count and reloads the list.
        Intent in = new Intent(getContext(), SendCircleAndReplyActivity.class);
        in.putExtra("ReplyTopicTitle", topic.title);
        in.putExtra("ReplyTopicThemeId", topic.id);
        startActivity(in);
    }

    private void onPraiseClick(Object o) throws Exception {
        if (topic == null) {
            ActivityUtils.showToast(getContext(), "请等待话题加载完成在操作");
            return;
        }
        // The result arrives in onPraiseResult, which sets the label and the count from the
        // server's is_praise.
        presenter.thumbUp(topic.id);
    }

    private void showMoreMenu(Object o) throws Exception {
        if (topic == null) {
            ActivityUtils.showToast(getContext(), "请等待话题加载完成在操作");
            return;
        }
        // The first item switches between favorite and unfavorite based on is_collection, and
        // report is always second; onMoreMenuSelected relies on positions 0 and 1.
        List<String> menus = new ArrayList<>();
        if (FLAG_TRUE.equals(topic.is_collection)) {
            menus.add("取消收藏");
        } else {
            menus.add("收藏");
        }
        menus.add("举报");
        showBottomMenu((parent, view, position, id) -> {
            onMoreMenuItemClick(parent, view, position, id);
        }, menus);
    }

    private void onMoreMenuItemClick(AdapterView<?> parent, View view, int position, long id) {
        onMoreMenuSelected(position);
    }


    /**
     * Stores the new order, scrolls to the top and reloads page 1 through onRefresh, so rows in
     * the old order are not mixed with new ones.
     */
    private void changeSortType(String sortOrder) {
        sortType = sortOrder;
        adapter.setSortOrder(sortOrder);
        mRecyclerView.scrollToPosition(0);
        onRefresh(mRefreshLayout);
    }

    /**
     * Builds the comment sheet; its edit text opens user selection through the remind listener and
     * keeps remindUsers in step with the typed text.
     */
    private void initRemindEditor() {
        remindHelper = new ActionSheet(getContext());
        remindHelper.setTitle("评论");
        remindEditText = remindHelper.getEditText();
        remindEditText.setOnRemindTextAppearListener(() -> {
            openRemindUserSelect();
        });
        remindEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check is a plain substring test, so a user stays in the list while the name
                // appears anywhere, e.g. a user named "amy" is kept for the text "hi amyb".
                String str = s.toString();
                // 删除文本中已不再出现的被@用户
                for (Iterator<UserEntity> iterator = remindUsers.iterator(); iterator.hasNext(); ) {
                    UserEntity item = iterator.next();
                    if (!str.contains(item.name)) {
                        iterator.remove();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The sheet's send action calls sendReply; the position argument is passed along but
        // sendReply does not read it.
        remindHelper.setOnSendListener((content, position) -> sendReply(content, position));
    }

    private void openRemindUserSelect() {
        // Request code 102; onActivityResult tests only the result code 202, not this request
        // code.
        startActivityForResult(new Intent(getContext(), RemindUserSelActivity.class), 102);
    }


    private void sendReply(String content, int position) {
        // Replies to currentComment, the entry from the last adapter reply or praise action, with
        // the mentions collected so far.
        presenter.replyWithMentions(topic.id, currentComment.id, content, remindUsers);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked user is added, then the name plus a space is appended and the cursor moved to
        // the end; the text change fires onTextChanged, and the appended name keeps the user in
        // the list.
        if (resultCode == 202 && null != data) {
            UserEntity resultUser = (UserEntity) data.getSerializableExtra("BackRemindUser");
            remindUsers.add(resultUser);
            remindEditText.setText(remindEditText.getText().toString() + resultUser.name + " ");
            remindEditText.setSelection(remindEditText.getText().length());
        }
    }

    /**
     * Builds the dialog on this activity, shows it only while the activity is not finishing, and
     * returns it either way.
     */
    private SelectDialog showBottomMenu(SelectDialog.OnItemClickCallback onItemClickCallback, List<String> items) {
        SelectDialog dialog = new SelectDialog((Activity) getContext(), R.style.transparentFrameWindowStyle, onItemClickCallback, items);
        if (!((Activity) getContext()).isFinishing()) {
            dialog.show();//在这里show
        }
        return dialog;
    }

    /**
     * Positions match showMoreMenu's list: 0 sends the favorite toggle and the server reports the
     * new state to onCollectResult, while 1 opens the report-reason menu.
     */
    private void onMoreMenuSelected(int position) {
        switch (position) {
            case 0: //收藏
                presenter.favoriteTopic(topic.id);
                break;
            case 1:
                List<String> menus = new ArrayList<>();
                for (String s : reportReasons) {
                    menus.add(s);
                }
                showBottomMenu((parent, view, pos, id) -> {
                    onReportReasonClick(parent, view, pos, id);
                }, menus);
                break;
            default:
                break;
        }
    }

    private void onReportReasonClick(AdapterView<?> parent, View view, int position, long id) {
        reportTopic(position);
    }

    private void reportTopic(int reason) {
        // The reason is the menu position used as an index, and the text at that index is sent
        // rather than the number.
        presenter.reportTopic(topic.id, reportReasons[reason]);
    }

    @Override
    public void onMessageEvent(EventMessage eventMessage) {
        super.onMessageEvent(eventMessage);
        if ("ReplyTopicOk".equals(eventMessage.getTag())) {
            // reply_count is kept as a string, so it is parsed, incremented and stored back, e.g.
            // "4" becomes "5"; then the list reloads from page 1 at the top.
            topic.reply_count = "" + (Integer.valueOf(topic.reply_count) + 1);
            mRecyclerView.scrollToPosition(0);
            onRefresh(mRefreshLayout);
        }
    }

    /**
     * Three cases: a loaded topic with no replyId requests the paged list with sortType and page.
     * A loaded topic with a replyId requests only that reply and turns load-more off. With no
     * topic, it shows a toast and ends both refresh animations so the spinner stops.
     */
    private void loadComments() {
        if (topic != null && TextUtils.isEmpty(replyId)) {
            presenter.loadReplyDetail(topic.id, sortType,"" + page);
        } else {
            if (topic != null) {
                presenter.loadReplyDetail(topic.id, replyId);
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                ActivityUtils.showToast(getContext(), "未找到资源");
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    private void updateZanText() {
        if (topic == null) {
            return;
        }
        if (FLAG_TRUE.equals(topic.is_praise)) {
            mTvZan.setText("取消赞");
        } else {
            mTvZan.setText("赞");
        }
    }

    @Override
    public void retryLoad() {
        // Reloads only the comments and does not request the topic again, so with no topic this
        // ends in the "not found" branch of loadComments.
        showLoading("正在加载...");
        loadComments();
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onTopicLoaded(TopicEntity data) {
        topic = data;
        // Null data shows the empty view; otherwise labels, title and adapter are updated before
        // comments are requested.
        if (this.topic != null) {
            // 初始化视图
            updateZanText();
            updateCommentText();
            setTitle(topic.title);
            adapter.setTopic(topic);
            showLoading("请稍等...");
            loadComments();
        } else {
            showEmpty();
        }
    }

    private void updateCommentText() {
        if (topic == null) {
            return;
        }
        if (FLAG_TRUE.equals(topic.is_banned)) {
            mTvCommon.setText("禁言");
        } else {
            mTvCommon.setText("评论");
        }
    }

    @Override
    public void onCommentsLoaded(List<TopicFirstCommonEntity> data) {
        // isLoadMore was set by onRefresh or onLoadMore before the request, and it tells the
        // adapter which kind of load produced this page.
        adapter.refreshItems(data, isLoadMore, mRefreshLayout);
    }

    @Override
    public void onPraiseResult(OneDataBackEntity data) {
        // The count follows the server's new state: is_praise "1" adds one and anything else
        // subtracts one, e.g. "10" becomes "11" after praising; then the list is redrawn.
        int cnt = Integer.valueOf(topic.praise_count);
        if (FLAG_TRUE.equals(data.is_praise)) {
            cnt += 1;
            mTvZan.setText("取消赞");
        } else {
            cnt -= 1;
            mTvZan.setText("赞");
        }
        topic.praise_count = "" + cnt;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectResult(OneDataBackEntity data) {
        // Keeps the server's flag so the next "more" menu offers the right favorite or unfavorite
        // item.
        topic.is_collection = data.is_collection;
        ActivityUtils.showToast(getContext(), FLAG_TRUE.equals(data.is_collection) ? "收藏成功" : "取消成功");
    }

    @Override
    public void onReportSuccess() {
        ActivityUtils.showToast(getContext(), "举报成功");
    }

    @Override
    public void onReplySuccess() {
        try {
            // A non-numeric count or an unset currentComment is caught and ends in a toast;
            // otherwise the entry also shows the stored username as the last replier.
            currentComment.reply_count = "" + (Integer.valueOf(currentComment.reply_count) + 1);
            currentComment.last_user = SpUtils.getInstance().getString("username", "");
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            ActivityUtils.showToast(getContext(), "未知异常,请稍后重试");
        }
    }

    @Override
    public void onCommentPraiseResult(OneDataBackEntity data) {
        try {
            // Same plus-or-minus-one rule as the topic praise, applied to currentComment; a parse
            // failure is only logged and the list is still redrawn.
            if (FLAG_TRUE.equals(data.is_praise)) {
                currentComment.praise_count = "" + (Integer.valueOf(currentComment.praise_count) + 1);
            } else {
                currentComment.praise_count = "" + (Integer.valueOf(currentComment.praise_count) - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout layout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page and marks the load as load-more for onCommentsLoaded.
        isLoadMore = true;
        page++;
        loadComments();
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout layout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 and marks a fresh load; clearing the no-more-data flag lets load-more
        // work again after an earlier last page.
        isLoadMore = false;
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        loadComments();
    }

}

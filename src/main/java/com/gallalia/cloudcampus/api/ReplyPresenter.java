/*
 * Loads a topic's comment thread and sends replies and praise on it, reporting each result to the
 * CommentView. Every method builds a String map, calls a dataManager endpoint and applies
 * SchedulerUtils.applySchedulers. Results are unwrapped with SchedulerUtils.handleListResult,
 * except loadMsgReplyList, which uses handleEntityResult because its endpoint returns a single
 * entity. Each method then subscribes a ProgressSubscriber that forwards to one view method. The
 * three loads build their subscriber from the view alone, while sendReply and praiseReply also
 * pass the context and a progress message.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.TopicFirstCommonEntity;
import com.gallalia.cloudcampus.entity.TopicMsgSecondCommonEntity;
import com.gallalia.cloudcampus.entity.TopicSecondCommonEntity;
import com.gallalia.cloudcampus.entity.UserEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.gallalia.cloudcampus.contract.circle.SecondCommentContract.CommentView;
import com.gallalia.cloudcampus.contract.circle.SecondCommentContract.ReplyPresenterContract;
import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

public class ReplyPresenter extends BasePresenter<CommentView> implements ReplyPresenterContract {

    @Inject
    public ReplyPresenter() {
    }

    /**
     * page is sent as "p" and id as "reply_id".
     */
    @Override
    public void loadReplyList(String page, String id, String type) {
        // type is sent unchanged alongside the page and id.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("p", page);
        dataMap.put("reply_id", id);
        dataMap.put("type", type);

        addSubscription(dataManager.getReplyList(RequestParams.buildParams(dataMap))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<TopicSecondCommonEntity>>(view) {

                    @Override
                    public void onNext(List<TopicSecondCommonEntity> list) {
                        super.onNext(list);
                        view.showComments(list);
                    }
                }));
    }

    @Override
    public void loadReplyInfo(String id) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("reply_id", id);

        addSubscription(dataManager.getReplyInfo(RequestParams.buildParams(dataMap))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<TopicFirstCommonEntity>>(view) {

                    @Override
                    public void onNext(List<TopicFirstCommonEntity> list) {
                        super.onNext(list);
                        // Only the first entry is shown. An empty list leaves the view untouched,
                        // with no showTopic call.
                        if (list.size() > 0)
                            view.showTopic(list.get(0));
                    }
                }));
    }

    @Override
    public void loadMsgReplyList(String id) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("reply_id", id);

        // handleEntityResult is used here because the subscriber receives one
        // TopicMsgSecondCommonEntity rather than a list.
        addSubscription(dataManager.getMsgReplyList(RequestParams.buildParams(dataMap))
                .compose(SchedulerUtils.handleEntityResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<TopicMsgSecondCommonEntity>(view) {

                    @Override
                    public void onNext(TopicMsgSecondCommonEntity topicEntity) {
                        super.onNext(topicEntity);
                        view.showTopicMsg(topicEntity);
                    }
                }));
    }

    @Override
    public void sendReply(String id, String replyId, String content, List<UserEntity> users) {
        // Both the theme id and the reply id being answered are sent. The request goes to the same
        // addReply endpoint as PublishPresenter's text-only reply, through buildMultipartParams,
        // and carries no images.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("theme_id", id);
        dataMap.put("reply_id", replyId);
        dataMap.put("content", content);

        // The mention ids are joined with a trailing comma. For example, ids 3 and 7 give "3,7,",
        // and no users give "".
        String atIds = "";
        for (UserEntity entity : users) {
            atIds += entity.id + ",";
        }
        dataMap.put("user_id", atIds);

        addSubscription(dataManager.addReply(RequestParams.buildMultipartParams(dataMap))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "请稍等...") {
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        // The returned list is ignored; success only clears the input field.
                        view.clearInput();
                    }
                }));
    }

    @Override
    public void praiseReply(String replyId) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("reply_id", replyId);

        addSubscription(dataManager.praiseReply(RequestParams.buildParams(dataMap))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<OneDataBackEntity>>(view, context, "正在操作...") {
                    @Override
                    public void onNext(List<OneDataBackEntity> list) {
                        super.onNext(list);
                        // The first element of the result list is passed to onPraiseResult.
                        view.onPraiseResult(list.get(0));
                    }
                }));
    }
}

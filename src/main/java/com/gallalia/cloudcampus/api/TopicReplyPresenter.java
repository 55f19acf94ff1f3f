/*
 * Serves a topic detail screen. It loads the topic and its replies, and it sends praise, report,
 * favourite and reply actions for the topic or for a single reply. Each method fills a parameter
 * map keyed by theme_id and related fields, calls one data-manager request, runs the result
 * through the SchedulerUtils transforms, subscribes with a ProgressSubscriber and registers the
 * disposable with the base presenter. The reply lists are reshaped before the view sees them: on
 * the first page and on the message-reply path an empty TopicFirstCommonEntity is placed at index
 * 0, and a LookMore entry may be inserted, so in those lists index 0 is not a reply.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.contract.activity.circleinfo.CircleInfoPresenterContract;
import com.gallalia.cloudcampus.contract.activity.circleinfo.CircleInfoView;
import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.entity.TopicFirstCommonEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TopicReplyPresenter extends BasePresenter<CircleInfoView> implements CircleInfoPresenterContract {

    @Inject
    public TopicReplyPresenter() {
    }

    @Override
    public void loadTopicDetail(String themeId) {
        Map<String, String> params = new HashMap<>();
        params.put("theme_id", themeId);
        // getThemeInfo answers with a list even though a single topic is asked for, and only its
        // first entry is used.
        Disposable disposable = dataManager.getThemeInfo(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<TopicEntity>>(view, "请稍等...") {
                    @Override
                    public void onNext(List<TopicEntity> result) {
                        super.onNext(result);
                        // An empty list ends here without calling the view, so the screen keeps
                        // whatever it showed before.
                        if (result.size() > 0) {
                            view.onTopicLoaded(result.get(0));
                        }
                    }
                });
        addSubscription(disposable);
    }

    @Override
    public void loadReplyDetail(String themeId, final String type, final String page) {
        Map<String, String> params = new HashMap<>();
        params.put("theme_id", themeId);
        params.put("type", type);
        params.put("p", page);
        Disposable disposable = dataManager.getReplies(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<TopicFirstCommonEntity>>(view) {
                    @Override
                    public void onNext(List<TopicFirstCommonEntity> result) {
                        super.onNext(result);
                        // Only the first page gets the blank leading entry. For example, 10
                        // replies on page "1" reach the view as 11 entries with the blank at index
                        // 0, while page "2" passes its 10 unchanged. The test is a string
                        // comparison, so "01" does not count as the first page. The list must
                        // support add.
                        if ("1".equals(page)) {
                            result.add(0, new TopicFirstCommonEntity());
                        }
                        view.onCommentsLoaded(result);
                    }
                });
        addSubscription(disposable);
    }

    @Override
    public void loadReplyDetail(String themeId, String replyId) {
        Map<String, String> params = new HashMap<>();
        params.put("theme_id", themeId);
        params.put("reply_id", replyId);
        // This overload sends a reply_id in place of type and page, asks getMsgReplies, and takes
        // no page number.
        Disposable disposable = dataManager.getMsgReplies(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<TopicFirstCommonEntity>>(view) {
                    @Override
                    public void onNext(List<TopicFirstCommonEntity> result) {
                        super.onNext(result);
                        // For example, with 12 entries LookMore is inserted at index 5, giving 13;
                        // the blank header then goes in at index 0, giving 14 with LookMore now at
                        // index 6. With 9 entries no marker is added and the view gets 10.
                        if (result.size() >= 10) {
                            result.add(5, new TopicFirstCommonEntity("LookMore"));
                        }
                        // The header is added after the LookMore insert, so index 5 is counted
                        // over the server's own entries.
                        result.add(0, new TopicFirstCommonEntity());
                        view.onCommentsLoaded(result);
                    }
                });
        addSubscription(disposable);
    }

    @Override
    public void thumbUp(String themeId) {
        Map<String, String> params = new HashMap<>();
        params.put("theme_id", themeId);
        Disposable disposable = dataManager.praiseTheme(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<OneDataBackEntity>>(view, context, "正在操作...") {
                    @Override
                    public void onNext(List<OneDataBackEntity> result) {
                        super.onNext(result);
                        // index 0 is read directly, so the returned list must hold at least one
                        // entry.
                        view.onPraiseResult(result.get(0));
                    }
                });
        addSubscription(disposable);
    }

    @Override
    public void reportTopic(String themeId, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("theme_id", themeId);
        // The report text is sent as content, with no length or null check in this method.
        params.put("content", content);
        Disposable disposable = dataManager.reportTheme(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "正在操作...") {
                    @Override
                    public void onNext(List<String> result) {
                        super.onNext(result);
                        // The returned strings are ignored. Success carries no data back to the
                        // view.
                        view.onReportSuccess();
                    }
                });
        addSubscription(disposable);
    }

    @Override
    public void favoriteTopic(String themeId) {
        Map<String, String> params = new HashMap<>();
        params.put("theme_id", themeId);
        Disposable disposable = dataManager.collectTheme(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<OneDataBackEntity>>(view, context, "正在操作...") {
                    @Override
                    public void onNext(List<OneDataBackEntity> result) {
                        super.onNext(result);
                        // As with thumbUp, the first entry carries the result, and the list must
                        // not be empty.
                        view.onCollectResult(result.get(0));
                    }
                });
        addSubscription(disposable);
    }

    @Override
    public void replyWithMentions(String themeId, String replyId, String content, List<UserEntity> mentionInfos) {
        Map<String, String> params = new HashMap<>();
        params.put("theme_id", themeId);
        params.put("reply_id", replyId);
        params.put("content", content);
        // Each mention id is followed by a comma, so users 3 and 7 give "3,7,". With no mentions
        // nothing is appended. A null list throws at the loop.
        String mentionIds = "";
        for (UserEntity info: mentionInfos) {
            mentionIds += info.id + ",";
        }
        params.put("user_id", mentionIds);
        // Only this request uses buildMultipartParams, and it applies handleListResult before
        // applySchedulers, the reverse of the order used in the other methods.
        Disposable disposable = dataManager.addReply(RequestParams.buildMultipartParams(params))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "请稍等...") {
                    @Override
                    public void onNext(List<String> result) {
                        super.onNext(result);
                        // Success is signalled with no data, so the view must reload to show the
                        // new reply.
                        view.onReplySuccess();
                    }
                });
        addSubscription(disposable);
    }

    @Override
    public void praiseReply(String replyId) {
        Map<String, String> params = new HashMap<>();
        params.put("reply_id", replyId);
        // Only the reply id is sent. The first returned entry is handed to onCommentPraiseResult.
        Disposable disposable = dataManager.praiseReply(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<OneDataBackEntity>>(view, context, "正在操作...") {
                    @Override
                    public void onNext(List<OneDataBackEntity> result) {
                        super.onNext(result);
                        // Follows the same first-entry rule as thumbUp, but the result goes to
                        // onCommentPraiseResult instead of onPraiseResult.
                        view.onCommentPraiseResult(result.get(0));
                    }
                });
        addSubscription(disposable);
    }
}

/*
 * Second-level comment screen: the presenter loads paged replies, the parent comment or a
 * message's reply thread, sends a reply with mentioned users and praises a reply. The view shows
 * each result, clears its input after sending and receives the single-value praise reply.
 */
package com.gallalia.cloudcampus.contract.circle;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.TopicFirstCommonEntity;
import com.gallalia.cloudcampus.entity.TopicMsgSecondCommonEntity;
import com.gallalia.cloudcampus.entity.TopicSecondCommonEntity;
import com.gallalia.cloudcampus.entity.UserEntity;

import java.util.List;

public interface SecondCommentContract {

    interface ReplyPresenterContract extends MvpPresenter<CommentView> {
        void loadReplyList(String page, String id, String type);
        void loadReplyInfo(String id);
        void loadMsgReplyList(String id);
        void sendReply(String id, String replyId, String content, List<UserEntity> users);
        void praiseReply(String replyId);
    }

    interface CommentView extends MvpView {
        void showComments(List<TopicSecondCommonEntity> list);
        void showTopic(TopicFirstCommonEntity info);
        void showTopicMsg(TopicMsgSecondCommonEntity entity);
        void clearInput();
        void onPraiseResult(OneDataBackEntity entity);
    }

}

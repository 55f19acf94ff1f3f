/*
 * Operations for one topic's detail screen: loading the topic and its replies, liking, reporting,
 * favouriting, replying with mentioned users and praising a reply, with results returned through
 * CircleInfoView.
 */
package com.gallalia.cloudcampus.contract.activity.circleinfo;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.entity.UserEntity;

import java.util.List;

public interface CircleInfoPresenterContract extends MvpPresenter<CircleInfoView> {
    void loadTopicDetail(String themeId);
    void loadReplyDetail(String themeId, String type, String page);
    /**
     * Shares its name with the paged load above; this overload takes a reply id instead of a type
     * and page.
     */
    void loadReplyDetail(String themeId, String replyId);
    void thumbUp(String themeId);
    void reportTopic(String themeId, String content);
    void favoriteTopic(String themeId);
    void replyWithMentions(String themeId, String replyId, String content, List<UserEntity> mentionInfos);
    void praiseReply(String replyId);
}

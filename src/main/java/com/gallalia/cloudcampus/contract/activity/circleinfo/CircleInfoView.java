/*
 * Callbacks for the topic detail screen: the loaded topic and its first-level comments, the
 * single-value replies to praise, collect and comment praise, and report and reply success.
 */
package com.gallalia.cloudcampus.contract.activity.circleinfo;

import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.entity.TopicFirstCommonEntity;

import java.util.List;

public interface CircleInfoView extends MvpView {
    void onTopicLoaded(TopicEntity data);
    void onCommentsLoaded(List<TopicFirstCommonEntity> data);
    void onPraiseResult(OneDataBackEntity data);
    void onCollectResult(OneDataBackEntity data);
    void onReportSuccess();
    void onReplySuccess();
    void onCommentPraiseResult(OneDataBackEntity data);
}

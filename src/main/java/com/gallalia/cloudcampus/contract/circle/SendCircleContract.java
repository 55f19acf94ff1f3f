/*
 * Publishing screen: the presenter posts a new topic with a title, or a reply without one, each
 * with image strings and mentioned users, and the view gets a separate success callback for each.
 */
package com.gallalia.cloudcampus.contract.circle;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.UserEntity;

import java.util.List;

public interface SendCircleContract {

    interface PublishPresenterContract extends MvpPresenter<SendCircleView> {
        void publishCircle(String id, String title, String content, List<String> images, List<UserEntity> users);
        void publishReply(String id, String content, List<String> images, List<UserEntity> users);
    }

    interface SendCircleView extends MvpView {
        void onPublishSuccess();
        void onReplySuccess();
    }

}

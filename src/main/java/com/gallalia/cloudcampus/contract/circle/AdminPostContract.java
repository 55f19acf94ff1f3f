/*
 * Lists one page of a circle's topics through showPostList; note that page comes before circleId.
 */
package com.gallalia.cloudcampus.contract.circle;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.TopicEntity;

import java.util.List;

public interface AdminPostContract {

    interface CircleTopicPresenterContract extends MvpPresenter<PostView> {
        void loadCircleTopics(String page, String circleId);
    }

    interface PostView extends MvpView {
        void showPostList(List<TopicEntity> list);
    }

}

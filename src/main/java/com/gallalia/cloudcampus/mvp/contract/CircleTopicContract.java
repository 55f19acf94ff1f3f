/*
 * Declares the circle topic screen contract. The presenter pages one circle's topics with is_jing
 * as an extra String, joins or leaves the circle, deletes a theme by id and loads the circle.
 * refreshItem takes no argument, so the view tracks which item it refreshes.
 */
package com.gallalia.cloudcampus.mvp.contract;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.TopicEntity;

import java.util.List;

public interface CircleTopicContract {

    interface CircleTopicPresenter extends MvpPresenter<CircleTopicView> {
        void loadTopics(String page, String circle_id, String is_jing);
        void joinOrLeaveCircle(String circle_id);
        void deleteTheme(String id);
        void loadCircleInfo(String id);
    }

    interface CircleTopicView extends MvpView {
        void showTopics(List<TopicEntity> topics);
        void onFocusChanged(OneDataBackEntity backEntity);
        void refreshItem();
        void showCircle(ContentCircleEntity circleEntity);
    }

}

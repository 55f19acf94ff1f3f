/*
 * Declares a paged topic list: the presenter's loadTopics takes the page as a String, and the
 * bound TopicView receives each page as a list of TopicEntity.
 */
package com.gallalia.cloudcampus.contract.content;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.TopicEntity;

import java.util.List;

public interface TopicContract {

    interface TopicPresenter extends MvpPresenter<TopicView> {
        void loadTopics(String page);
    }

    interface TopicView extends MvpView {
        void showTopics(List<TopicEntity> topics);
    }
}

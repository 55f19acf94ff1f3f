/*
 * Declares a contract whose presenter loads topics by a String page, while the TopicListView
 * receives only TopicEntity.Imgs entries, the images nested in topic entities, rather than whole
 * topics.
 */
package com.gallalia.cloudcampus.contract.content;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.TopicEntity;

import java.util.List;

public interface TopicListContract {

    interface TopicListPresenter extends MvpPresenter<TopicListView> {
        void loadTopics(String page);
    }

    interface TopicListView extends MvpView {
        void showImages(List<TopicEntity.Imgs> imgs);
    }
}

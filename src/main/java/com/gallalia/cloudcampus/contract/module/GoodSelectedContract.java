/*
 * Declares a topic list contract with paging by a String page and deletion by topic id.
 * onTopicDeleted carries no id, so the view must itself know which entry was removed.
 */
package com.gallalia.cloudcampus.contract.module;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.TopicEntity;

import java.util.List;

public interface GoodSelectedContract {

    interface Presenter extends MvpPresenter<GoodSelectedView> {
        void loadTopics(String currentPage);
        void deleteTopic(String topicId);
    }

    interface GoodSelectedView extends MvpView {
        void onTopicsLoaded(List<TopicEntity> topicEntities);
        void onTopicDeleted();
    }

}

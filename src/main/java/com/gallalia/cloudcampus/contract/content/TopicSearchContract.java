/*
 * Declares a theme topic list contract: the presenter pages topics by a String page and deletes a
 * theme by id, and the view shows topic lists.
 */
package com.gallalia.cloudcampus.contract.content;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.TopicEntity;

import java.util.List;

public interface TopicSearchContract {

    interface TopicSearchPresenter extends MvpPresenter<TopicSearchView> {
        void loadThemeTopics(String page);
        void deleteTheme(String themeId);
    }

    interface TopicSearchView extends MvpView {
        void showTopics(List<TopicEntity> list);
        /**
         * Takes no argument, so the view itself must track which item is currently selected.
         */
        void removeSelectedItem();
    }
}

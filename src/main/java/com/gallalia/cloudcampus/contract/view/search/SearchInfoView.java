/*
 * Declares a search view with three separate result callbacks, one each for users, topics and
 * circles, so each kind of result can be delivered on its own.
 */
package com.gallalia.cloudcampus.contract.view.search;

import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.entity.UserEntity;

import java.util.List;

public interface SearchInfoView extends MvpView {
    void showUsers(List<UserEntity> entities);
    void showTopics(List<TopicEntity> entities);
    void showCircles(List<ContentCircleEntity> entities);
}

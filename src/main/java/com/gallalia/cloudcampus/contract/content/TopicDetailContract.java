/*
 * Declares the contract for one user's topic page. The presenter loads that user's topics by page,
 * a summary and the user itself, each keyed by a uid String. The view receives topic lists, a
 * UserEntity, and a OneDataBackEntity through onFocusSuccess.
 */
package com.gallalia.cloudcampus.contract.content;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.entity.UserEntity;

import java.util.List;

public interface TopicDetailContract {

    interface TopicDetailPresenter extends MvpPresenter<TopicDetailView> {
        void loadUserTopics(String page, String uid);
        void loadUserSummary(String uid);
        void loadUser(String uid);
    }

    interface TopicDetailView extends MvpView {
        void showTopics(List<TopicEntity> list);
        void onFocusSuccess(OneDataBackEntity data);
        void showUserInfo(UserEntity user);
    }
}

/*
 * Care list screen: the presenter loads paged entries and cancels or deletes one by id and type;
 * the view gets the entries, an unread-count post and delete success.
 */
package com.gallalia.cloudcampus.contract.care;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.CareAboutMyEntity;

import java.util.List;

public interface CareContract {

    interface CarePresenter extends MvpPresenter<CareView> {
        void loadCareList(String page);
        void cancelCare(String id, String type);
        void deleteCare(String id, String type);
    }

    interface CareView extends MvpView {
        void showEntities(List<CareAboutMyEntity> list);
        void postUnreadCount();
        void onDeleteSuccess();
    }
}

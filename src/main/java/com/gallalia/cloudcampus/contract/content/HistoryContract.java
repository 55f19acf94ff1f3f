/*
 * Loads the whole history list in one call, with no paging parameter, and hands it to
 * showHistoryList.
 */
package com.gallalia.cloudcampus.contract.content;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.HistoryEntity;

import java.util.List;

public interface HistoryContract {

    interface HistoryPresenter extends MvpPresenter<HistoryView> {
        void loadHistory();
    }

    interface HistoryView extends MvpView {
        void showHistoryList(List<HistoryEntity> lists);
    }
}

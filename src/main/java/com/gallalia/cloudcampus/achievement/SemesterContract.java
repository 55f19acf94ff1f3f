/*
 * Pairs a semester presenter, typed to its view through MvpPresenter, with a view that takes a
 * SemesterEntity list. Loads are keyed by a single string.
 */
package com.gallalia.cloudcampus.achievement;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.SemesterEntity;

import java.util.List;

public interface SemesterContract {

    interface Presenter extends MvpPresenter<SemesterView>{
        /**
         * Semesters are requested by the student number, sent as "user_xh".
         */
        void loadSemesters(String user_xh);
    }

    interface SemesterView extends  MvpView{
        void showSemesters(List<SemesterEntity> semester);
    }
}

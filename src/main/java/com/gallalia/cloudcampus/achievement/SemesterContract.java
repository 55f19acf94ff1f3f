package com.gallalia.cloudcampus.achievement;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.SemesterEntity;

import java.util.List;

public interface SemesterContract {

    interface Presenter extends MvpPresenter<SemesterView>{
        /**
         * Semesters are requested by uid, the same key the achievement loads take.
         */
        void loadSemesters(String uid);
    }

    interface SemesterView extends  MvpView{
        void showSemesters(List<SemesterEntity> semester);
    }
}

/*
 * Timetable screen: the presenter loads the teaching weeks and, separately, one week's classes by
 * a week string, and the view receives the weeks entity and the class list.
 */
package com.gallalia.cloudcampus.contract.content;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ScheduleClassEntity;
import com.gallalia.cloudcampus.entity.ScheduleWeeksEntity;

import java.util.List;

public interface ScheduleContract {

    interface SchedulePresenter extends MvpPresenter<ScheduleView2> {
        void loadTeachingWeeks();
        void loadClassSchedule(String week);
    }

    interface ScheduleView2 extends MvpView {
        void onWeeksLoaded(ScheduleWeeksEntity entity);
        void onScheduleLoaded(List<ScheduleClassEntity> list);
    }
}

package com.gallalia.cloudcampus.directory;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.SchoolYpEntity;
import com.gallalia.cloudcampus.entity.YpGroupEntity;

import java.util.List;

public interface SchoolYpContract {

    interface SchoolYpPresenter extends MvpPresenter<SchoolYpView>{
       void loadSchoolYpByType(String type);
        /**
         * Same shape as submitNearYp, with schoolid and name in place of lon and lat, and the
         * result comes back through onSubmitResult.
         */
        void submitSchoolYp(String inputType,String itemId,String schoolid,String name);
        void loadYpGroups();
    }

    interface  SchoolYpView extends  MvpView{
        void onSubmitResult(OneDataBackEntity backEntity);
        void showSchoolYps(List<SchoolYpEntity> schoolyps);
        void showYpGroups(List<YpGroupEntity> sypList);
    }

}

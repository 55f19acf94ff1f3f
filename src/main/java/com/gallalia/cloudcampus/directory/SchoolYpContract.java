package com.gallalia.cloudcampus.directory;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.SchoolYpEntity;
import com.gallalia.cloudcampus.entity.YpGroupEntity;

import java.util.List;

public interface SchoolYpContract {

    interface SchoolYpPresenter extends MvpPresenter<SchoolYpView>{
       void toggleAddressBookCollection(String addressBookId);
        /**
         * Same shape as searchYpInfo, with the page first and group in place of type; the
         * result comes back through showSchoolYp.
         */
        void searchSchoolYp(String page,String search,String group,String isFav);
        void loadYpGroups();
    }

    interface  SchoolYpView extends  MvpView{
        void showActionResult(OneDataBackEntity backEntity);
        void showSchoolYp(List<SchoolYpEntity> schoolyps);
        void showYpGroups(List<YpGroupEntity> sypList);
    }

}

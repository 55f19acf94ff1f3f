package com.gallalia.cloudcampus.directory;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.NearYpInfoEntity;
import com.gallalia.cloudcampus.entity.NearYpTypeEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;

import java.util.List;

public interface NearYpContract {

    interface NearYpPresenter extends MvpPresenter<NearYpView>{
        void loadNearYpByType(String type);
        /**
         * lon and lat are strings, so the caller formats the coordinates. The order is inputType,
         * itemId, lon, lat.
         */
        void submitNearYp(String inputType,String itemId,String lon,String lat);
        void loadNearYpTypes();
    }

    interface NearYpView extends MvpView{
        void onSubmitResult(OneDataBackEntity backEntity);
        void showNearYpTypes(List<NearYpTypeEntity> typeEntity);
        void showNearYpInfo(List<NearYpInfoEntity> nearyp);
    }

}

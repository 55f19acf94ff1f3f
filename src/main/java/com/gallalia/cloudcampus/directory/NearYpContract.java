/*
 * Pairs a NearYp presenter, typed to its view through MvpPresenter, with a view that takes type
 * lists, info entries and action results. The presenter offers an argument-less load, a
 * four-string search and a collection toggle keyed by merchant id.
 */
package com.gallalia.cloudcampus.directory;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.NearYpInfoEntity;
import com.gallalia.cloudcampus.entity.NearYpTypeEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;

import java.util.List;

public interface NearYpContract {

    interface NearYpPresenter extends MvpPresenter<NearYpView>{
        void toggleMerchantCollection(String merchantId);
        /**
         * All four are strings, so the caller formats the page. The order is search,
         * type, isFav, page.
         */
        void searchYpInfo(String search,String type,String isFav,String page);
        void loadNearYp();
    }

    interface NearYpView extends MvpView{
        /**
         * Takes one OneDataBackEntity rather than a list, unlike the view's other two callbacks.
         */
        void showActionResult(OneDataBackEntity backEntity);
        void showYpTypes(List<NearYpTypeEntity> typeEntity);
        void showNearYp(List<NearYpInfoEntity> nearyp);
    }

}

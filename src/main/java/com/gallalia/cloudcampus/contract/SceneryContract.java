package com.gallalia.cloudcampus.contract;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ImagesEntity;
import com.gallalia.cloudcampus.entity.SchoolSceneryEntity;

import java.util.List;

public interface SceneryContract {

    /**
     * The presenter is named ScenerPresenter, and implementers must use that exact spelling.
     */
    interface ScenerPresenter extends MvpPresenter<SceneryView>{
        void loadSceneries(String schoid);
        /**
         * Images are requested by a url string, while sceneries are keyed by schoid.
         */
        void loadImages(String url);
    }

    interface SceneryView extends MvpView{
        void showSceneries(List<SchoolSceneryEntity> sceneries);
        void showImages(List<ImagesEntity> imagesEntity);
    }

}

/*
 * Pairs a scenery presenter, typed to its view through MvpPresenter, with a view that receives
 * scenery and image lists. Sceneries are loaded by a school id string and images by a url string.
 */
package com.gallalia.cloudcampus.contract;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ImagesEntity;
import com.gallalia.cloudcampus.entity.SchoolSceneryEntity;

import java.util.List;

public interface SceneryContract {

    interface SceneryPresenter extends MvpPresenter<SceneryView>{
        void loadScenery(String schoid);
        void loadImages(String url);
    }

    interface SceneryView extends MvpView{
        void showScenery(List<SchoolSceneryEntity> sceneries);
        void showImages(List<ImagesEntity> imagesEntity);
    }

}

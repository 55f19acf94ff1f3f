/*
 * Presenter for a school scenery gallery in two steps: loadScenery fetches a page of albums, and
 * loadImages fetches the images of one album chosen by id. Each method builds a one-entry
 * parameter map, calls its dataManager endpoint and unwraps the list with SchedulerUtils. It then
 * forwards the list to the matching view method after super.onNext. Both Disposables go to
 * addSubscription.
 */
package com.gallalia.cloudcampus.home;

import io.reactivex.disposables.Disposable;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.SceneryContract.SceneryPresenter;
import com.gallalia.cloudcampus.contract.SceneryContract.SceneryView;
import com.gallalia.cloudcampus.entity.ImagesEntity;
import com.gallalia.cloudcampus.entity.SchoolSceneryEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SceneryPresenterImpl extends BasePresenter<SceneryView> implements SceneryPresenter {

    @Inject
    public SceneryPresenterImpl() {

    }

    /**
     * Albums are paged with key p. This ProgressSubscriber gets only the view, while loadImages
     * also passes the context and a progress message.
     */
    @Override
    public void loadScenery(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("p", page);
        Disposable subscription = dataManager.getAlbums(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<SchoolSceneryEntity>>(view) {
                    @Override
                    public void onNext(List<SchoolSceneryEntity> sceneryEntities) {
                        handleScenery(sceneryEntities);
                    }

                    public void handleScenery(List<SchoolSceneryEntity> sceneryEntities) {
                        super.onNext(sceneryEntities);
                        SceneryPresenterImpl.this.view.showScenery(sceneryEntities);
                    }

                });
        addSubscription(subscription);
    }

    /**
     * Sends albumId under key album_id and expects the id of one album, such as one returned
     * through loadScenery.
     */
    @Override
    public void loadImages(String albumId) {
        Map<String, String> params = new HashMap<>();
        params.put("album_id", albumId);
        Disposable subscription = dataManager.getAlbumImages(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<ImagesEntity>>(view,context,"获取图集信息中...") {
                    @Override
                    public void onNext(List<ImagesEntity> imagesEntities) {
                        handleImages(imagesEntities);
                    }

                    public void handleImages(List<ImagesEntity> imagesEntities) {
                        super.onNext(imagesEntities);
                        // The image list is passed on unchanged, even when it is empty.
                        SceneryPresenterImpl.this.view.showImages(imagesEntities);
                    }
                });
        addSubscription(subscription);
    }
}

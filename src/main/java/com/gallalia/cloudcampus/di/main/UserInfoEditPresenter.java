/*
 * Uploads a background or avatar image after compressing it with Compressor, and loads the
 * personal index and the personal app list. Each upload wraps the path in Observable.just and
 * flatMaps into a private builder, so compression and multipart building happen inside the stream
 * and their exceptions reach the subscriber as errors. All four requests go through
 * SchedulerUtils.applySchedulers and handleListResult, and each subscriber is registered with
 * addSubscription.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.content.UserInfoContract;
import com.gallalia.cloudcampus.entity.BaseDataListEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.entity.UserInfoAppEntity;
import com.gallalia.cloudcampus.app.AppConstants;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;
import com.miveza.views.compress.Compressor;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.ObservableSource;

public class UserInfoEditPresenter extends BasePresenter<UserInfoContract.UserInfoView> implements UserInfoContract.UserInfoPresenter {
    @Inject
    public UserInfoEditPresenter() {

    }

    @Override
    public void uploadBackground(String full_path) {
        // buildBackgroundUpload receives full_path directly. Observable.just emits that same path,
        // so both hold one value.
        addSubscription(Observable.just(full_path)
                .flatMap(cachePath -> buildBackgroundUpload(full_path))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<UserEntity>>(view, context, "正在上传背景...") {
                    @Override
                    public void onNext(List<UserEntity> response) {
                        super.onNext(response);
                        // get(0) takes the first user of the result; an empty list makes it throw
                        // IndexOutOfBoundsException here.
                        view.onBgImageUpdated(response.get(0));
                    }
                }));
    }

    /**
     * Compresses the image at full_path into AppConstants.PathConstants.CACHE_DIR, wraps the first
     * returned file as multipart form field bj_img, and posts it with default parameters through
     * dataManager.updateBackground. The throws clause compiles because RxJava's flatMap mapper may
     * throw checked exceptions, which then arrive as onError.
     */
    private ObservableSource<BaseDataListEntity<List<UserEntity>>> buildBackgroundUpload(String full_path) throws Exception {
        List<File> files = Compressor.with(context)
                .ignoreBelow(100)
                .targetDir(AppConstants.PathConstants.CACHE_DIR)
                .load(full_path)
                .get();
        // Only the first compressed file is sent; an empty list from Compressor makes files.get(0)
        // throw, and flatMap turns that into an error for the subscriber.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(0));
        MultipartBody.Part part = MultipartBody.Part.createFormData("bj_img", files.get(0).getName(), body);
        return dataManager.updateBackground(RequestParams.buildDefaultParams(), part);
    }

    @Override
    public void uploadAvatar(String full_path) {
        // buildAvatarUpload receives full_path directly, the same path Observable.just emits.
        addSubscription(Observable.just(full_path)
                .flatMap(cachePath -> buildAvatarUpload(full_path))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<UserEntity>>(view, context, "正在上传头像...") {
                    @Override
                    public void onNext(List<UserEntity> response) {
                        super.onNext(response);
                        // The first user in the upload result goes to onHeadPicUpdated, just as
                        // the background upload uses onBgImageUpdated.
                        view.onHeadPicUpdated(response.get(0));
                    }
                }));
    }

    /**
     * Same steps as buildBackgroundUpload, but the part is named icon and it is sent through
     * dataManager.updateIcon.
     */
    private ObservableSource<BaseDataListEntity<List<UserEntity>>> buildAvatarUpload(String full_path) throws Exception {
        List<File> files = Compressor.with(context)
                .ignoreBelow(100)
                .targetDir(AppConstants.PathConstants.CACHE_DIR)
                .load(full_path)
                .get();
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(0));
        // The multipart file name is the compressed file's name, whereas
        // UserInfoPresenter.buildIconUpload names its part after full_path.
        MultipartBody.Part part = MultipartBody.Part.createFormData("icon", files.get(0).getName(), body);
        return dataManager.updateIcon(RequestParams.buildDefaultParams(), part);
    }

    @Override
    public void loadUserInfo() {
        // An empty HashMap goes to buildParams, so the request carries only what buildParams adds
        // by itself.
        addSubscription(dataManager.getPersonalIndex(RequestParams.buildParams(new HashMap<>()))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<UserEntity>>(view) {
                    @Override
                    public void onNext(List<UserEntity> response) {
                        super.onNext(response);
                        view.showUserInfo(response.get(0));
                    }
                }));
    }

    @Override
    public void loadAppUserInfo() {
        // This is the one request here that passes the whole list to the view, so an empty result
        // reaches onUserInfoAppLoaded as an empty list instead of failing on get(0).
        addSubscription(dataManager.getPersonalApps(RequestParams.buildParams(new HashMap<>()))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<UserInfoAppEntity>>(view) {
                    @Override
                    public void onNext(List<UserInfoAppEntity> response) {
                        super.onNext(response);
                        view.onUserInfoAppLoaded(response);
                    }
                }));
    }
}

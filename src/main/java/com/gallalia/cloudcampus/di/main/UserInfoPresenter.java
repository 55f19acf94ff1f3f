/*
 * Loads and updates the personal profile and uploads an avatar, each through dataManager with
 * SchedulerUtils scheduling and list unwrapping, then hands the first UserEntity of the result to
 * a matching view callback. The avatar path is wrapped in Observable.just and flatMapped into
 * buildIconUpload, so compression and multipart building run inside the stream and their
 * exceptions arrive as subscriber errors.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.content.UserDetailContract;
import com.gallalia.cloudcampus.entity.BaseDataListEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.app.AppConstants;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;
import com.miveza.views.compress.Compressor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.ObservableSource;

public class UserInfoPresenter extends BasePresenter<UserDetailContract.UserDetailView> implements UserDetailContract.UserDetailPresenter {
    @Inject
    public UserInfoPresenter() {

    }

    @Override
    public void loadUserInfo() {
        addSubscription(dataManager.getPersonalIndex(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<UserEntity>>(view, "请稍等...") {
                    @Override
                    public void onNext(List<UserEntity> response) {
                        super.onNext(response);
                        // Only the first entry is used; an empty list makes get(0) throw here.
                        view.onUserInfoLoaded(response.get(0));
                    }
                }));
    }

    @Override
    public void uploadAvatar(String full_path) {
        // Observable.just emits full_path, so cachePath and full_path hold the same path when
        // buildIconUpload runs.
        addSubscription(Observable.just(full_path)
                .flatMap(cachePath -> buildIconUpload(full_path, cachePath))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<UserEntity>>(view, context, "正在上传头像...") {
                    @Override
                    public void onNext(List<UserEntity> response) {
                        super.onNext(response);
                        view.onAvatarUploaded(response.get(0));
                    }
                }));

    }

    /**
     * Compresses cachePath into AppConstants.PathConstants.CACHE_DIR but names the icon part after
     * full_path, so picking photos/a.jpg uploads the first compressed file under the name a.jpg.
     * With uploadAvatar as the caller both arguments are the same path.
     */
    private ObservableSource<BaseDataListEntity<List<UserEntity>>> buildIconUpload(String full_path, String cachePath) throws Exception {
        List<File> files = Compressor.with(context)
                .ignoreBelow(100)
                .targetDir(AppConstants.PathConstants.CACHE_DIR)
                .load(cachePath)
                .get();
        File pickedFile = new File(full_path);
        // Only the first compressed file is sent; if Compressor returns an empty list, get(0)
        // throws and flatMap delivers that as onError.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(0));
        MultipartBody.Part part = MultipartBody.Part.createFormData("icon", pickedFile.getName(), body);
        return dataManager.updateIcon(RequestParams.buildDefaultParams(), part);
    }

    @Override
    public void updateUserInfo(String name, String sex, String signature) {
        Map<String, String> params = new HashMap<>();
        // Each field is added only when non-null, so updateUserInfo("Ann", null, null) sends
        // {name=Ann} and omits sex and signature; an empty string still counts as a value and is
        // sent.
        if (name != null)
            params.put("name", name);
        if (sex != null)
            params.put("sex", sex);
        if (signature != null)
            params.put("signature", signature);
        // Even with all three arguments null the request is still made, with an empty map passed
        // to buildParams.
        addSubscription(dataManager.updatePersonal(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<UserEntity>>(view, context, "正在提交...") {
                    @Override
                    public void onNext(List<UserEntity> response) {
                        super.onNext(response);
                        view.onUserInfoUpdated(response.get(0));
                    }
                }));
    }
}

/*
 * Creates or edits a circle by sending its text fields and up to two compressed images as a
 * multipart request. saveCircle collects the fields into a map and adds the circle id only when
 * editing. It then runs buildCircleRequest inside flatMap, so compression and request building
 * happen only on subscription, and any exception they throw becomes onError. buildCircleRequest
 * compresses each non-empty image path, wraps it as a form part and picks the add or update
 * endpoint. The reply is unwrapped by handleListResult, and the view is then told that the save
 * finished.
 */
package com.gallalia.cloudcampus.api;

import android.text.TextUtils;

import io.reactivex.Observable;

import com.gallalia.cloudcampus.app.AppConstants;
import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.entity.BaseDataListEntity;
import com.gallalia.cloudcampus.contract.module.CreateCircleContract;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;
import com.miveza.views.compress.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CircleSavePresenter extends BasePresenter<CreateCircleContract.CircleCreateView> implements CreateCircleContract.Presenter {

    @Inject
    public CircleSavePresenter() {

    }

    @Override
    public void saveCircle(boolean isAdd, String circleId, String circleName, String circleDesc, String categoryId, String isPublic, String ivFilePath, String headerPath) {
        Map<String, String> params = new HashMap<>();
        params.put("title", circleName);
        params.put("describe", circleDesc);
        params.put("class_id", categoryId);
        params.put("is_bao", isPublic);
        // Editing sends the existing id and a new circle is sent without one. isPublic is passed
        // unchanged under is_bao.
        if (!isAdd) {
            params.put("id", circleId);
        }
        // just emits one value, so the flatMap, and with it the compression and upload, runs
        // exactly once per save.
        addSubscription(Observable.just("empty")
                .flatMap(value -> buildCircleRequest(ivFilePath, headerPath, isAdd, params, value))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber(view, context, "请稍等...") {
                    @Override
                    public void onNext(Object obj) {
                        handleSaveResult((List<String>) obj);
                    }

                    public void handleSaveResult(List<String> strings) {
                        super.onNext(strings);
                        // The contents of the reply are not passed on; the view only learns that
                        // the save succeeded.
                        CircleSavePresenter.this.view.onCircleSaved();
                    }
                }));
    }

    private Observable<BaseDataListEntity<List<String>>> buildCircleRequest(String ivFilePath, String headerPath, boolean isAdd, Map<String, String> params, String value) throws Exception {
        // Parts are added in order, icon first and then pic. Either may be absent, so an edit with
        // no new images sends only the text fields.
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(ivFilePath)) {
            // The path goes through Compressor into the image cache directory, and the first file
            // of its result is uploaded. A compression failure propagates through throws Exception
            // into onError.
            File file = Compressor.with(context).ignoreBelow(100).targetDir(AppConstants.PathConstants.IMAGE_CACHE_DIR).load(ivFilePath).get().get(0);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The form field name, icon here and pic below, tells the two images apart, and both
            // keep the compressed file's name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("icon", file.getName(), requestFile);
            parts.add(body);
        }
        if (!TextUtils.isEmpty(headerPath)) {
            File file = Compressor.with(context).ignoreBelow(100).targetDir(AppConstants.PathConstants.IMAGE_CACHE_DIR).load(headerPath).get().get(0);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("pic", file.getName(), requestFile);
            parts.add(body);
        }
        // isAdd only chooses the endpoint; both endpoints receive the same multipart params and
        // parts.
        if (isAdd) {
            return dataManager.addCircleWithFiles(RequestParams.buildMultipartParams(params), parts);
        } else {
            return dataManager.updateCircle(RequestParams.buildMultipartParams(params), parts);
        }
    }
}

/*
 * Publishes a new topic in a circle or a reply to a topic, with or without images, and reports
 * success to the SendCircleView. Each public method builds a String map of form fields, including
 * a user_id field made from the ids of the mentioned users. It then wraps the image path list in
 * Observable.just and flatMaps it through a private builder. The builder either sends the fields
 * alone or first compresses the images into AppConstants.PathConstants.COMPRESS_DIR and attaches
 * them as numbered multipart parts. A ProgressSubscriber with a progress message shows the work
 * and forwards success to the view.
 */
package com.gallalia.cloudcampus.api;

import io.reactivex.Observable;

import com.miveza.views.compress.Compressor;
import com.gallalia.cloudcampus.entity.BaseDataListEntity;
import com.gallalia.cloudcampus.entity.UserEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import com.gallalia.cloudcampus.contract.circle.SendCircleContract.PublishPresenterContract;
import com.gallalia.cloudcampus.contract.circle.SendCircleContract.SendCircleView;
import com.gallalia.cloudcampus.app.AppConstants;
import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

public class PublishPresenter extends BasePresenter<SendCircleView> implements PublishPresenterContract {

    @Inject
    public PublishPresenter() {
    }

    /**
     * This OkHttpClient is set after construction by
     * PublishPresenterMembersInjector.injectHttpClient. That helper can write it because the field
     * has package visibility.
     */
    @Inject
    OkHttpClient httpClient;

    @Override
    public void publishCircle(String id, String title, String content, List<String> images, List<UserEntity> users) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("circle_id", id);
        dataMap.put("title", title);
        dataMap.put("content", content);

        // Each mentioned id is followed by a comma. For example, users with ids 3 and 7 give
        // "3,7,", and an empty list gives "". A null users list throws NullPointerException in the
        // for-each loop.
        String atIds = "";
        for (UserEntity entity : users) {
            atIds += entity.id + ",";
        }
        dataMap.put("user_id", atIds);

        // Because the builder runs inside flatMap, an exception it throws, such as a compression
        // failure, reaches the subscriber as an error event instead of escaping publishCircle.
        addSubscription(Observable.just(images)
                .flatMap(paths -> buildCircleRequest(dataMap, paths))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "正在发布中...") {
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        view.onPublishSuccess();
                    }
                }));
    }

    /**
     * Chooses the endpoint by image count. With no images it calls addTheme. Otherwise it
     * compresses into AppConstants.PathConstants.COMPRESS_DIR and calls addThemeWithFiles; a
     * compression failure throws out of this method.
     */
    private Observable<BaseDataListEntity<List<String>>> buildCircleRequest(Map<String, String> dataMap, List<String> images) throws Exception {
        // An empty list takes the text-only addTheme endpoint. images must not be null, since
        // size() is called on it.
        if (images.size() == 0) {
            return dataManager.addTheme(RequestParams.buildMultipartParams(dataMap));
        } else {
            // The compressed files are collected with get() before any request is built. The
            // multipart parts below are therefore made from these compressed files, not from the
            // original paths.
            List<File> files = Compressor.with(context)
                    .ignoreBelow(100)
                    .targetDir(AppConstants.PathConstants.COMPRESS_DIR)
                    .load(images)
                    .get();

            List<MultipartBody.Part> parts = new ArrayList<>();
            // Parts are numbered by their position in the compressed list. Two files, for example,
            // become parts imgs[0] and imgs[1]. Each part carries the file's own name and a
            // multipart/form-data body.
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("imgs[" + i + "]", file.getName(), requestFile);
                parts.add(part);
            }

            // Both branches use buildMultipartParams, so the text fields travel as multipart data
            // alongside the image parts.
            return dataManager.addThemeWithFiles(RequestParams.buildMultipartParams(dataMap), parts);
        }
    }

    /**
     * The reply form uses theme_id in place of circle_id and has no title field. Otherwise it
     * follows the same path as publishCircle.
     */
    @Override
    public void publishReply(String id, String content, List<String> images, List<UserEntity> users) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("theme_id", id);
        dataMap.put("content", content);

        // The mention ids are joined the same way as in publishCircle. For example, ids 3 and 7
        // give "3,7,".
        String atIds = "";
        for (UserEntity entity : users) {
            atIds += entity.id + ",";
        }
        dataMap.put("user_id", atIds);

        addSubscription(Observable.just(images)
                .flatMap(paths -> buildReplyRequest(dataMap, paths))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "正在提交中...") {
                    @Override
                    public void onNext(List<String> list) {
                        super.onNext(list);
                        view.onReplySuccess();
                    }
                }));
    }

    /**
     * Same structure as buildCircleRequest, but it posts to addReply or addReplyWithFiles.
     */
    private Observable<BaseDataListEntity<List<String>>> buildReplyRequest(Map<String, String> dataMap, List<String> images) throws Exception {
        if (images.size() == 0) {
            return dataManager.addReply(RequestParams.buildMultipartParams(dataMap));
        } else {
            List<File> files = Compressor.with(context)
                    .ignoreBelow(100)
                    .targetDir(AppConstants.PathConstants.COMPRESS_DIR)
                    .load(images)
                    .get();

            List<MultipartBody.Part> parts = new ArrayList<>();
            // The image parts get the same imgs[i] naming as in buildCircleRequest, so both
            // endpoints receive identically shaped file fields.
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("imgs[" + i + "]", file.getName(), requestFile);
                parts.add(part);
            }

            return dataManager.addReplyWithFiles(RequestParams.buildMultipartParams(dataMap), parts);
        }
    }
}

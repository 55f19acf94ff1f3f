/*
 * Checks the latest app package info and downloads the package into the APK directory, reporting
 * stages and a percentage through view.onDownloadProgress. downloadApk makes sure the directory
 * exists and requests the body on the io scheduler. It writes the body to disk in doOnNext, still
 * on io, and then switches to the main thread, where the subscriber reports success or failure.
 * The stage codes are 1 when writing starts, 4 with the running percentage, 2 on completion and 3
 * on error. loadApkInfo fetches version information with the default parameters and passes the
 * unwrapped entity to onVersionChecked.
 */
package com.gallalia.cloudcampus.presenter;

import com.orhanobut.logger.Logger;
import com.gallalia.cloudcampus.app.AppConstants;
import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.MainContract;
import com.gallalia.cloudcampus.entity.ApkInfoEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

public class ApkDownloadPresenter extends BasePresenter<MainContract.MainView> implements MainContract.Presenter {

    @Inject
    public ApkDownloadPresenter() {
    }

    @Override
    public void downloadApk() {
        File fileDir = new File(AppConstants.PathConstants.APK_DIR);
        if (!fileDir.exists()) {
            // mkdirs also creates missing parent directories. It has to run before saveApkFile
            // opens the output file inside this directory.
            fileDir.mkdirs();
        }
        addSubscription(dataManager.downloadApk()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext((ResponseBody body) -> {
                    // An exception thrown by saveApkFile ends the stream through onError, so the
                    // subscriber reports stage 3 instead of 2.
                    saveApkFile(body);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ProgressSubscriber(view, true) {

                    @Override
                    public void onNext(Object o) {
                        handleDownloadBody((ResponseBody) o);
                    }

                    public void handleDownloadBody(ResponseBody body) {
                        super.onNext(body);
                        // This runs only after doOnNext has written the whole body, and it reports
                        // stage 2 at 100 percent.
                        ApkDownloadPresenter.this.view.onDownloadProgress(2, 100.0F);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e("PresenterError", new Object[0]);
                        // Stage 3 at 0 percent covers a failure either in the request or while
                        // saving the file.
                        ApkDownloadPresenter.this.view.onDownloadProgress(3, 0.0F);
                    }

                }));
    }

    /**
     * Writes the body to cloudCampus.apk and replaces any earlier copy. Exceptions thrown while
     * copying are printed here and rethrown.
     */
    private void saveApkFile(ResponseBody body) throws Exception {
        // Stage 1 is reported before the copy begins. This call and the progress updates in the
        // loop run on the io thread, not the main thread.
        view.onDownloadProgress(1, 0.0F);
        try {
            InputStream is = body.byteStream();
            File file = new File(AppConstants.PathConstants.APK_DIR + File.separator + "cloudCampus.apk");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            // The body is copied in 1024-byte chunks, with progress reported after each read.
            byte[] buffer = new byte[1024];
            int len;
            long sum = 0;
            while ((len = bis.read(buffer)) != -1) {
                sum += len;
                // This is the percentage of bytes read so far. With a contentLength of 4096, after
                // two full reads sum is 2048 and progress is 50.0. Multiplying by 1.0f first keeps
                // the division from being integer division.
                float progress = ((sum * 1.0f) / body.contentLength()) * 1.0f * 100;
                // Progress is sent before the chunk is written, so 100 can be reported just ahead
                // of the last write.
                view.onDownloadProgress(4, progress);
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public void loadApkInfo() {
        // The version check uses the default parameters, and its chain follows the usual order of
        // unwrapping first and then applying schedulers.
        addSubscription(dataManager.getApkInfo(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber(view, true) {
                    @Override
                    public void onNext(Object o) {
                        // Unlike the list results in the other presenters, the unwrapped item here
                        // is cast to a single ApkInfoEntity.
                        handleApkInfo((ApkInfoEntity) o);
                    }

                    public void handleApkInfo(ApkInfoEntity apkInfo) {
                        super.onNext(apkInfo);
                        ApkDownloadPresenter.this.view.onVersionChecked(apkInfo);
                    }
                }));
    }

}

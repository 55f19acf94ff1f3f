/*
 * RxJava transformers for network calls: one moves the work to the io scheduler and the results to
 * the Android main thread, and the others unwrap a response envelope, turning a non-success code
 * into an ApiException error that carries the server's msg and code. Callers apply them with
 * compose().
 */
package com.gallalia.cloudcampus.utils;

import com.gallalia.cloudcampus.entity.BaseDataListEntity;
import com.gallalia.cloudcampus.entity.BaseEntity;
import com.gallalia.cloudcampus.utils.api.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换与返回数据处理
 */
public class SchedulerUtils {

    //服务端成功返回的code
    public static final String SUCCESS_CODE = "200";

    //io线程请求, 主线程回调
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn puts the upstream subscription, and so the request, on the io scheduler;
        // observeOn then moves every emission, error and completion to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //取出data.list, code不是成功时抛出ApiException(msg, code)
    public static <T> ObservableTransformer<BaseDataListEntity<T>, T> handleListResult() {
        return handleResultWithCode(SUCCESS_CODE);
    }

    //同handleListResult, 给定的code也算成功
    public static <T> ObservableTransformer<BaseDataListEntity<T>, T> handleResultWithCode(final String successCode) {
        return upstream -> upstream.flatMap(entity -> {
            // Either code counts as success, e.g. handleResultWithCode("201") accepts both 200 and
            // 201.
            if (SUCCESS_CODE.equals(entity.code) || successCode.equals(entity.code)) {
                // Emits the whole list as a single item, not one item per element.
                return Observable.just(entity.data.list);
            }
            return Observable.<T>error(new ApiException(entity.msg, entity.code));
        });
    }

    //取出data, code不是成功时抛出ApiException(msg, code)
    public static <T> ObservableTransformer<BaseEntity<T>, T> handleEntityResult() {
        return upstream -> upstream.flatMap(entity -> {
            if (SUCCESS_CODE.equals(entity.code)) {
                return Observable.just(entity.data);
            }
            return Observable.<T>error(new ApiException(entity.msg, entity.code));
        });
    }

    //只关心成功与否: 有data时发出data, 没有时发出返回体本身
    public static <T> ObservableTransformer<BaseEntity<T>, Object> handleNoDataResult() {
        return upstream -> upstream.flatMap(entity -> {
            if (SUCCESS_CODE.equals(entity.code)) {
                // RxJava 2 rejects null items, so a success without data emits the entity itself
                // to still signal a successful call.
                return Observable.just(entity.data != null ? (Object) entity.data : entity);
            }
            return Observable.<Object>error(new ApiException(entity.msg, entity.code));
        });
    }
}

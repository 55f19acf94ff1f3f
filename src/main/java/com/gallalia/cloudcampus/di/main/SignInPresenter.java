/*
 * Backs the sign-in screen. loadSignInfo sends the personal-index and sign-in-integral requests
 * together, pairs their replies with Observable.zip and merges the user's figures into the sign-in
 * entity through combineSignInfo before showing it. signIn posts the sign-in itself and shows the
 * returned user. Each subscription is handed to addSubscription so the base presenter keeps it.
 */
package com.gallalia.cloudcampus.di.main;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.content.SignInContract;
import com.gallalia.cloudcampus.entity.BaseDataListEntity;
import com.gallalia.cloudcampus.entity.SignInfoEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @description 签到Presenter
 */
public class SignInPresenter extends BasePresenter<SignInContract.SignInView> implements SignInContract.SignInPresenter {

    @Inject
    public SignInPresenter() {
    }

    @Override
    public void loadSignInfo() {
        // 合并请求
        Observable<SignInfoEntity> combined =
                Observable.zip(dataManager.getPersonalIndex(RequestParams.buildParams(new HashMap<String, String>())),
                        dataManager.getSigninIntegral(RequestParams.buildParams(new HashMap<String, String>())),
                        (userData, signInData) -> combineSignInfo(userData, signInData));
        // 订阅
        addSubscription(combined
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<SignInfoEntity>(view, "正在加载") {
                    @Override
                    public void onNext(SignInfoEntity signInfoEntity) {
                        super.onNext(signInfoEntity);
                        view.showSignInfo(signInfoEntity);
                    }
                }));
    }

    /**
     * 合并签到信息
     *
     * @param userData   用户信息
     * @param signInData 签到信息
     * @return 合并信息
     */
    private static SignInfoEntity combineSignInfo(BaseDataListEntity<List<UserEntity>> userData, BaseDataListEntity<SignInfoEntity> signInData) throws Exception {
        // The sign-in entity from the server is reused as the result and overwritten in place; no
        // new object is built.
        SignInfoEntity info = signInData.data.list;
        // Only the first user in the list is read. An empty list throws IndexOutOfBoundsException
        // inside the zip function, and zip delivers that to the subscriber as an error.
        UserEntity user = userData.data.list.get(0);
        info.monthSingCount = user.signin_count;
        info.userAllIntegal = user.integral;
        info.userLevel = user.user_level;
        info.username = user.name;
        return info;
    }

    /**
     * Sends no extra parameters. Only the first returned user reaches showSignSuccess, so an empty
     * list throws IndexOutOfBoundsException.
     */
    @Override
    public void signIn() {
        Map<String, String> params = RequestParams.buildParams(new HashMap<String, String>());
        Disposable subscription = dataManager.signIn(params)
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<UserEntity>>(view,context,"正在签到...") {
                    @Override
                    public void onNext(List<UserEntity> userEntities) {
                        super.onNext(userEntities);
                        view.showSignSuccess(userEntities.get(0));
                    }
                });
        addSubscription(subscription);

    }
}

/*
 * Drives the forgotten-password flow: sendResetVerifyCode asks the server for a code for the
 * phone, and resetPassword submits the phone, the new password and that code. Both build a
 * parameter map for RequestParams.buildParams and call the injected dataManager. Both run the
 * result through applySchedulers and handleListResult and subscribe with a ProgressSubscriber kept
 * by addSubscription. The view hears of each success through startCountDown or onResetSuccess.
 */
package com.gallalia.cloudcampus.account;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.account.PasswordContract;
import com.gallalia.cloudcampus.entity.VerifyEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ForgetPasswordPresenter extends BasePresenter<PasswordContract.PasswordView> implements PasswordContract.PasswordPresenter {

    @Inject
    public ForgetPasswordPresenter() {
    }

    @Override
    public void sendResetVerifyCode(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", userId);
        // act is "2" here, while the bind and register code requests send "1".
        map.put("act", "2");
        addSubscription(dataManager.verify(RequestParams.buildParams(map))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.<VerifyEntity>handleListResult())
                .subscribeWith(new ProgressSubscriber<VerifyEntity>(view, context, "请稍等...") {
                    @Override
                    public void onNext(VerifyEntity verifyEntity) {
                        super.onNext(verifyEntity);
                        view.startCountDown();
                    }
                }));
    }

    @Override
    public void resetPassword(String userId, String password, String verifyCode) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", userId);
        map.put("password", password);
        map.put("verify", verifyCode);
        // verifyCode must be the code delivered after sendResetVerifyCode; userId goes out as the
        // phone field.
        addSubscription(dataManager.forgetPassword(RequestParams.buildParams(map))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.<List<String>>handleListResult())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "请稍等...") {
                    @Override
                    public void onNext(List<String> voids) {
                        super.onNext(voids);
                        view.onResetSuccess();
                    }
                }));
    }
}

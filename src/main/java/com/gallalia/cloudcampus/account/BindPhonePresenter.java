/*
 * Binds a phone number to the current account and requests the verification code that binding
 * needs. Each method builds a parameter map, passes it through RequestParams.buildParams to the
 * injected dataManager, runs the response through SchedulerUtils transformers and subscribes with
 * a ProgressSubscriber tied to the view. addSubscription hands that subscriber to the base
 * presenter. The code delivered after sendBindVerifyCode is what bindPhone sends as verify.
 */
package com.gallalia.cloudcampus.account;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.account.AccountContract;
import com.gallalia.cloudcampus.entity.VerifyEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class BindPhonePresenter extends BasePresenter<AccountContract.AccountView> implements AccountContract.AccountPresenter {

    @Inject
    public BindPhonePresenter() {
    }

    @Override
    public void bindPhone(String userId, String userPwd, String verifyCode) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", userId);
        map.put("verify", verifyCode);
        // handleNoDataResult is used because only success matters here: onNext gets an Object that
        // is never read.
        addSubscription(dataManager.bindAccount(RequestParams.buildParams(map))
                .compose(SchedulerUtils.<Object>handleNoDataResult())
                .compose(SchedulerUtils.<Object>applySchedulers())
                .subscribeWith(new ProgressSubscriber<Object>(view, context, "正在绑定中...") {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        view.onBindSuccess();
                    }
                }));
    }

    @Override
    public void sendBindVerifyCode(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", userId);
        // act is "1" here, the same value sendRegisterVerifyCode sends; the reset flow sends "2".
        map.put("act", "1");
        addSubscription(dataManager.verify(RequestParams.buildParams(map))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.<VerifyEntity>handleListResult())
                .subscribeWith(new ProgressSubscriber<VerifyEntity>(view, context, "请稍等...") {
                    @Override
                    public void onNext(VerifyEntity verifyEntity) {
                        super.onNext(verifyEntity);
                        // This runs only for a response that handleListResult lets through, so a
                        // response it turns into an error never starts the countdown.
                        view.startCountDown();
                    }
                }));
    }
}

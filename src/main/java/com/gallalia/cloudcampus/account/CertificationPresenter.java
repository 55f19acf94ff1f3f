/*
 * Submits a student's name, ID number and xgh for certification and tells the view when the server
 * accepts them. The request goes to the injected dataManager and is shaped by the SchedulerUtils
 * transformers. A ProgressSubscriber watches it, and addSubscription keeps that subscriber in the
 * base presenter.
 */
package com.gallalia.cloudcampus.account;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.account.ResetContract;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CertificationPresenter extends BasePresenter<ResetContract.ResetView> implements ResetContract.ResetPresenter {

    @Inject
    public CertificationPresenter() {
    }

    @Override
    public void certifyStudent(String name, String idCard, String stuNo) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("id_no", idCard);
        map.put("xgh", stuNo);
        addSubscription(dataManager.authPersonal(RequestParams.buildParams(map))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.<Object>handleNoDataResult())
                .subscribeWith(new ProgressSubscriber<Object>(view, context, "正在认证中...") {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // This is reached only through onNext; under handleNoDataResult the
                        // payload is an Object that is not read, so a response passing the check
                        // is the whole success condition.
                        view.onAuthSuccess();
                    }
                }));
    }
}

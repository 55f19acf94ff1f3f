/*
 * Sends the old and new password through dataManager.updatePassword and, once a list result
 * arrives, tells the view through onPasswordChanged. The subscriber is given view, context and a
 * progress message, and it is registered with addSubscription.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.content.ArticleDetailContract;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ChangePasswordPresenter extends BasePresenter<ArticleDetailContract.ArticleDetailView> implements ArticleDetailContract.ArticleDetailPresenter {
    @Inject
    public ChangePasswordPresenter() {

    }

    @Override
    public void changePassword(String oldPwd, String newPwd) {
        Map<String, String> params = new HashMap<>();
        // Both values go in unchanged under old_pwd and new_pwd; a null argument is stored as a
        // null value, since HashMap accepts null values.
        params.put("old_pwd", oldPwd);
        params.put("new_pwd", newPwd);
        addSubscription(dataManager.updatePassword(RequestParams.buildParams(params))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "正在提交...") {
                    @Override
                    public void onNext(List<String> response) {
                        super.onNext(response);
                        view.onPasswordChanged();
                    }
                }));
    }
}

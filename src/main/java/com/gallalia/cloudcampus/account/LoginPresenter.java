/*
 * Logs a user in by sending the username, the password and an "android" terminal tag to the login
 * endpoint through the inherited data manager. The response goes through the shared scheduler
 * transformer and a result check keyed on code "1300". It then reaches a progress subscriber that
 * is tracked by addSubscription. On success, the first returned user's profile and token are
 * written to SpUtils preferences and the view is told that login succeeded.
 */
package com.gallalia.cloudcampus.account;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.account.PhoneContract;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<PhoneContract.PhoneView> implements PhoneContract.PhonePresenter {

    /**
     * Empty constructor lets the dependency injector create the presenter; view, context and
     * dataManager are inherited fields.
     */
    @Inject
    public LoginPresenter() {
    }

    @Override
    public void login(final String userId, final String userPwd) {
        Map<String, String> map = new HashMap<>();
        map.put("username", userId);
        map.put("password", userPwd);
        map.put("terminal", "android");
        addSubscription(dataManager.login(RequestParams.buildParams(map))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.<List<UserEntity>>handleResultWithCode("1300"))
                .subscribeWith(new ProgressSubscriber<List<UserEntity>>(view, context, "正在登陆..") {
                    @Override
                    public void onNext(List<UserEntity> userEntities) {
                        super.onNext(userEntities);
                        // Only the first user in the list is read, so the response must hold at
                        // least one entry.
                        UserEntity oneUser = userEntities.get(0);
                        SpUtils.getInstance().put("userId", oneUser.id);
                        SpUtils.getInstance().put("UserInfoLevel", oneUser.user_level);
                        SpUtils.getInstance().put("username", oneUser.name);
                        SpUtils.getInstance().put("UserXh", oneUser.xh);
                        // Any saved password is dropped while the token below is kept.
                        SpUtils.getInstance().remove("userPwd");
                        SpUtils.getInstance().put("UserInfoBjImage", oneUser.bj_img);
                        SpUtils.getInstance().put("UserInfoHeadPic", oneUser.icon);
                        SpUtils.getInstance().put("token", oneUser.token);
                        // UserAuthOk is true only for is_auth "1" or "2"; any other value,
                        // including null, stores false.
                        if ("1".equals(oneUser.is_auth) || "2".equals(oneUser.is_auth))
                            SpUtils.getInstance().put("UserAuthOk", true);
                        else
                            SpUtils.getInstance().put("UserAuthOk", false);
                        view.onLoginSuccess();
                    }
                }));
    }
}

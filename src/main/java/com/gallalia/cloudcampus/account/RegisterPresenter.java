/*
 * Registers an account by phone number and logs straight into it, and separately requests the
 * verification code that registration takes. register chains two dataManager calls:
 * handleListResult checks the registration response, performLogin then runs with the same phone
 * and password, and the login response is checked again before schedulers are applied to the whole
 * chain. The resulting user list is saved to SpUtils the same way LoginPresenter does, and then
 * the view is notified. sendRegisterVerifyCode sends the phone with act "1" and starts the view's
 * countdown once the call succeeds.
 */
package com.gallalia.cloudcampus.account;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.account.RegisterContract;
import com.gallalia.cloudcampus.entity.BaseDataListEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.entity.VerifyEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter {

    @Inject
    public RegisterPresenter() {
    }

    @Override
    public void register(final String userId, String verifyCode, final String userPwd) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", userId);
        map.put("password", userPwd);
        map.put("verify", verifyCode);
        // flatMap acts only on what handleListResult lets through, so login follows registration,
        // and the subscriber sees only the login result.
        addSubscription(dataManager.register(RequestParams.buildParams(map))
                .compose(SchedulerUtils.<List<String>>handleListResult())
                // log in with the new account once registration succeeds
                .flatMap(registerResult -> performLogin(userId, userPwd, registerResult))
                .compose(SchedulerUtils.<List<UserEntity>>handleListResult())
                .compose(SchedulerUtils.<List<UserEntity>>applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<UserEntity>>(view, context, "正在注册,请稍等...") {
                    @Override
                    public void onNext(List<UserEntity> userEntities) {
                        super.onNext(userEntities);
                        // As in login, only the first user is used, and the list must not be
                        // empty.
                        UserEntity oneUser = userEntities.get(0);
                        SpUtils.getInstance().put("userId", oneUser.id);
                        SpUtils.getInstance().put("UserInfoLevel", oneUser.user_level);
                        SpUtils.getInstance().put("username", oneUser.name);
                        SpUtils.getInstance().put("UserXh", oneUser.xh);
                        SpUtils.getInstance().remove("userPwd");
                        SpUtils.getInstance().put("UserInfoBjImage", oneUser.bj_img);
                        SpUtils.getInstance().put("UserInfoHeadPic", oneUser.icon);
                        SpUtils.getInstance().put("token", oneUser.token);
                        // Stores true for is_auth "1" or "2" only; null or any other value stores
                        // false.
                        if ("1".equals(oneUser.is_auth) || "2".equals(oneUser.is_auth))
                            SpUtils.getInstance().put("UserAuthOk", true);
                        else
                            SpUtils.getInstance().put("UserAuthOk", false);
                        view.onRegisterSuccess();
                    }
                }));

    }

    @Override
    public void sendRegisterVerifyCode(final String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", userId);
        map.put("act", "1");
        // The VerifyEntity content is not read; a successful response only triggers the view's
        // countdown.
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

    /**
     * Declares throws Exception so it can be called inside the RxJava flatMap lambda, whose
     * Function may throw checked exceptions. It builds the same map as LoginPresenter.login and
     * returns the unchecked login observable for register to validate.
     */
    private Observable<BaseDataListEntity<List<UserEntity>>> performLogin(String userId, String userPwd, List<String> registerResult) throws
            Exception {
        Map<String, String> map = new HashMap<>();
        map.put("username", userId);
        map.put("password", userPwd);
        map.put("terminal", "android");
        return dataManager.login(RequestParams.buildParams(map));
    }
}

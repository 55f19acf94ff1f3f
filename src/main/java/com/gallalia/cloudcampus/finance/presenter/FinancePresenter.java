/*
 * Loads the two lists a finance service screen shows. Both loadServiceModules and loadServicePics
 * send a request built only from RequestParams.buildDefaultParams() through dataManager. Each
 * passes the result through SchedulerUtils.handleListResult and applySchedulers, subscribes with a
 * ProgressSubscriber bound to the view, and hands the subscription to addSubscription. When a list
 * arrives it goes unchanged to the matching view method. The two loads share no state of their own
 * and can be called in either order, but both rely on dataManager having been injected first.
 */
package com.gallalia.cloudcampus.finance.presenter;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.finance.FinanceServiceContract.FinanceServicePresenter;
import com.gallalia.cloudcampus.finance.FinanceServiceContract.FinanceServiceView;
import com.gallalia.cloudcampus.entity.FinanceServiceModuleEntity;
import com.gallalia.cloudcampus.entity.FinanceServicePicEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.List;

import javax.inject.Inject;

public class FinancePresenter extends BasePresenter<FinanceServiceView> implements FinanceServicePresenter {

    /**
     * Left empty because dataManager is not a constructor argument; FinancePresenterFactory.get()
     * and FinancePresenterMembersInjector set it after construction.
     */
    @Inject
    public FinancePresenter() {
    }

    /**
     * 加载服务模块
     */
    @Override
    public void loadServiceModules() {
        // The type argument on handleListResult fixes the element type the subscriber receives, so
        // it has to match the entity type used in onNext.
        addSubscription(dataManager.getServiceModules(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.<List<FinanceServiceModuleEntity>>handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<FinanceServiceModuleEntity>>(view) {
                    @Override
                    public void onNext(List<FinanceServiceModuleEntity> datas) {
                        // Runs ProgressSubscriber's own onNext handling before the view sees the
                        // list.
                        super.onNext(datas);
                        view.showServiceModules(datas);
                    }
                }));
    }

    /**
     * 加载服务图片
     */
    @Override
    public void loadServicePics() {
        addSubscription(dataManager.getServicePics(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.<List<FinanceServicePicEntity>>handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<FinanceServicePicEntity>>(view) {
                    @Override
                    public void onNext(List<FinanceServicePicEntity> datas) {
                        // Same order as in loadServiceModules: the base handling runs first, then
                        // showServicePics gets the list as received.
                        super.onNext(datas);
                        view.showServicePics(datas);
                    }
                }));
    }
}

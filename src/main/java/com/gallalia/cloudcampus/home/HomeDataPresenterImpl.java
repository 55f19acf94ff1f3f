/*
 * Presenter that fetches the home page data with default request parameters, unwraps a single
 * entity through SchedulerUtils.handleEntityResult, and passes it to the view. Before the data is
 * shown, one extra app entry may be appended based on a stored user id, so the view receives the
 * server data plus that entry.
 */
package com.gallalia.cloudcampus.home;

import android.text.TextUtils;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.HomeDataContract.HomeDataPresenter;
import com.gallalia.cloudcampus.contract.HomeDataContract.HomeDataView;
import com.gallalia.cloudcampus.entity.HomeDataEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import javax.inject.Inject;

public class HomeDataPresenterImpl extends BasePresenter<HomeDataView> implements HomeDataPresenter {

    @Inject
    public HomeDataPresenterImpl() {
    }

    @Override
    public void loadHomeData() {
        addSubscription(dataManager.getHomeData(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleEntityResult())
                .subscribeWith(new ProgressSubscriber<HomeDataEntity>(view) {
                               @Override
                               public void onNext(HomeDataEntity homeDataEntity) {
                                   handleHomeData(homeDataEntity);
                               }

                               public void handleHomeData(HomeDataEntity homeDataEntity){
                                   super.onNext(homeDataEntity);
                                   // With an empty default, a missing key and an empty stored
                                   // value are treated alike: both skip the extra entry.
                                   String userId = SpUtils.getInstance().getString("userId", "");
                                   // Logged-in users get an extra entry for editing the home menu
                                   if (!TextUtils.isEmpty(userId)) {
                                       // AppInfo is an inner class, so a throwaway HomeDataEntity
                                       // is created only to serve as its enclosing instance. The
                                       // icon is stored as the decimal string of the mipmap
                                       // resource id.
                                       HomeDataEntity.AppInfo appInfo = new HomeDataEntity().new AppInfo("HomeMenuEdit",
                                               String.valueOf(R.mipmap.home_menu_edit));
                                       // Appended after every server entry, and it changes the
                                       // received entity in place. app must be non-null and accept
                                       // add for this to work.
                                       homeDataEntity.app.add(appInfo);
                                   }
                                   HomeDataPresenterImpl.this.view.showHomeData(homeDataEntity);
                               }
                           }
                ));
    }
}

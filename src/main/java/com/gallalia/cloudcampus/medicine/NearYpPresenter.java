/*
 * Loads the nearby merchant directory: merchant types, a paged and filtered merchant search, and a
 * toggle of a merchant's collection state. Each method sends parameters through RequestParams and
 * the injected dataManager, then runs the response through handleListResult and applySchedulers.
 * The unwrapped payload goes to one view method. The three calls use different ProgressSubscriber
 * constructors, and only the type load and the toggle pass a progress message.
 */
package com.gallalia.cloudcampus.medicine;

import android.text.TextUtils;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.directory.NearYpContract;
import com.gallalia.cloudcampus.entity.NearYpInfoEntity;
import com.gallalia.cloudcampus.entity.NearYpTypeEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NearYpPresenter extends BasePresenter<NearYpContract.NearYpView> implements NearYpContract.NearYpPresenter {

    @Inject
    public NearYpPresenter() {
    }

    @Override
    public void loadNearYp() {
        // buildDefaultParams is used because the type list takes no filter fields.
        addSubscription(dataManager.getMerchantTypes(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.<List<NearYpTypeEntity>>handleListResult())
                .compose(SchedulerUtils.<List<NearYpTypeEntity>>applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<NearYpTypeEntity>>(view, "正在获取信息...") {
                    @Override
                    public void onNext(List<NearYpTypeEntity> typeEntities) {
                        super.onNext(typeEntities);
                        view.showYpTypes(typeEntities);
                    }
                }));
    }

    @Override
    public void searchYpInfo(String search, String type, String isFav, String page) {
        Map<String, String> map = new HashMap<>();
        // keyword is left out entirely when search is null or empty, so an empty search box sends
        // no keyword field.
        if (!TextUtils.isEmpty(search))
            map.put("keyword", search);
        map.put("type", type);
        map.put("is_collection", isFav);
        // page is already a String; the concatenation only turns a null page into the text "null".
        map.put("p", "" + page);
        addSubscription(dataManager.getMerchants(RequestParams.buildParams(map))
                .compose(SchedulerUtils.<List<NearYpInfoEntity>>handleListResult())
                .compose(SchedulerUtils.<List<NearYpInfoEntity>>applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<NearYpInfoEntity>>(view) {
                    @Override
                    public void onNext(List<NearYpInfoEntity> infoEntities) {
                        super.onNext(infoEntities);
                        view.showNearYp(infoEntities);
                    }
                }));
    }

    @Override
    public void toggleMerchantCollection(String merchantId) {
        Map<String, String> map = new HashMap<>();
        // merchants_id is the only field sent; the same call is used whether the merchant is being
        // added or removed.
        map.put("merchants_id", merchantId);
        addSubscription(dataManager.getMerchantCollection(RequestParams.buildParams(map))
                .compose(SchedulerUtils.<OneDataBackEntity>handleListResult())
                .compose(SchedulerUtils.<OneDataBackEntity>applySchedulers())
                .subscribeWith(new ProgressSubscriber<OneDataBackEntity>(view, context, "请稍等...") {
                    @Override
                    public void onNext(OneDataBackEntity oneDataBackEntity) {
                        super.onNext(oneDataBackEntity);
                        // The OneDataBackEntity is passed to the view unchanged.
                        view.showActionResult(oneDataBackEntity);
                    }
                }));
    }
}

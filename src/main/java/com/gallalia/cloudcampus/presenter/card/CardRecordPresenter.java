/*
 * Fetches card detail records for a date range and page and shows them as recharge records.
 * Despite its name, recharge submits nothing: it builds begin_date, end_date and page parameters,
 * queries dataManager.getCardDetail, then passes the entity's list.data to showRechargeRecords.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.wallet.CardRechargeContract;
import com.gallalia.cloudcampus.entity.CardDateilListEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CardRecordPresenter extends BasePresenter<CardRechargeContract.CardRechargeView>
        implements CardRechargeContract.CardRechargePresenter {

    @Inject
    public CardRecordPresenter() {
    }

    @Override
    public void recharge(String begin_date, String end_date, String page) {
        // All three values are strings forwarded as given. Each call starts a new request and adds
        // a new subscription, and this presenter does not merge pages: each reply's data is passed
        // on by itself.
        Map<String, String> params = new HashMap<>();
        params.put("begin_date", begin_date);
        params.put("end_date", end_date);
        params.put("page", page);
        addSubscription(dataManager.getCardDetail(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleEntityResult())
                .subscribeWith(new ProgressSubscriber<CardDateilListEntity>(view) {

                    @Override
                    public void onNext(CardDateilListEntity cardListEntity) {
                        super.onNext(cardListEntity);
                        view.showRechargeRecords(cardListEntity.list.data);
                    }
                }));
    }
}

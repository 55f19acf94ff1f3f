/*
 * Loads card detail records filtered by a type value and shows their list.data entries in the
 * view. loadCardDetailList puts type into a one-entry map, builds request parameters from it and
 * sends them through dataManager.getCardDetail. CardPresenter.loadDetails and
 * CardRecordPresenter.recharge make the same call with other parameters.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.wallet.CardDetailListContract;
import com.gallalia.cloudcampus.entity.CardDateilListEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CardDetailPresenter extends BasePresenter<CardDetailListContract.CardDetailListView>
        implements CardDetailListContract.CardDetailListPresenter {

    @Inject
    public CardDetailPresenter() {
    }

    @Override
    public void loadCardDetailList(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        // Here applySchedulers is composed before handleEntityResult, the reverse of the order in
        // BankListPresenter.
        addSubscription(dataManager.getCardDetail(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleEntityResult())
                .subscribeWith(new ProgressSubscriber<CardDateilListEntity>(view) {

                    @Override
                    public void onNext(CardDateilListEntity cardListEntity) {
                        super.onNext(cardListEntity);
                        // Only the inner data list reaches showCardDetailList; the entity's other
                        // fields are not used.
                        view.showCardDetailList(cardListEntity.list.data);
                    }
                }));
    }
}

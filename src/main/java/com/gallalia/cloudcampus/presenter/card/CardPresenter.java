/*
 * Drives the card overview screen with four separate requests over the injected dataManager:
 * logging out of the card account, loading the card user, loading the balance and loading the
 * detail list. Each method starts its own stream, registers it with addSubscription and sends the
 * result to one view method; none reads another's result. Every stream composes applySchedulers
 * before its result handler. The user and balance calls show only the first element of their list
 * replies.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.wallet.CardDetailContract;
import com.gallalia.cloudcampus.entity.CardDateilListEntity;
import com.gallalia.cloudcampus.entity.CardSurpluEntity;
import com.gallalia.cloudcampus.entity.CardUserEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.List;

import javax.inject.Inject;

public class CardPresenter extends BasePresenter<CardDetailContract.CardDetailView>
        implements CardDetailContract.CardDetailPresenter {

    @Inject
    public CardPresenter() {
    }

    @Override
    public void logoutCard() {
        // ecardLogout goes through handleListResult even though the list contents are never read;
        // only a successful reply matters.
        addSubscription(dataManager.ecardLogout(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<Object>>(view, context, "正在退出...") {

                    @Override
                    public void onNext(List<Object> list) {
                        super.onNext(list);
                        // A successful reply leads to view.detach; failures are left to
                        // ProgressSubscriber's own onError.
                        view.detach();
                    }
                }));
    }

    @Override
    public void loadCardUser() {
        addSubscription(dataManager.getCardUser(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<CardUserEntity>>(view) {

                    @Override
                    public void onNext(List<CardUserEntity> list) {
                        super.onNext(list);
                        // Only the first card-user entry goes to showUserInfo. An empty list
                        // shows nothing.
                        if (!list.isEmpty()) {
                            view.showUserInfo(list.get(0));
                        }
                    }
                }));
    }

    @Override
    public void loadBalance() {
        addSubscription(dataManager.getCardSurplus(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber<List<CardSurpluEntity>>(view) {

                    @Override
                    public void onNext(List<CardSurpluEntity> list) {
                        super.onNext(list);
                        // Only the first surplus entry goes to showBalance. An empty list shows
                        // nothing.
                        if (!list.isEmpty()) {
                            view.showBalance(list.get(0));
                        }
                    }
                }));
    }

    @Override
    public void loadDetails() {
        // Sends default parameters only, so no type, date range or page filter is added.
        // CardDetailPresenter and CardRecordPresenter add those filters to the same getCardDetail
        // call.
        addSubscription(dataManager.getCardDetail(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleEntityResult())
                .subscribeWith(new ProgressSubscriber<CardDateilListEntity>(view) {

                    @Override
                    public void onNext(CardDateilListEntity cardListEntity) {
                        super.onNext(cardListEntity);
                        view.showDetails(cardListEntity.list.data);
                    }
                }));
    }
}

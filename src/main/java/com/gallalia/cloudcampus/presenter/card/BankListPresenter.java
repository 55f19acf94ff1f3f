/*
 * Fetches the bank list through the injected dataManager and gives the view one flat list of
 * Bank_list items gathered from every returned BankListEntity. loadBankList is the only entry
 * point: it builds default request parameters, composes handleListResult before applySchedulers,
 * registers the stream with addSubscription and handles the reply in the ProgressSubscriber's
 * onNext.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.wallet.BankListContract;
import com.gallalia.cloudcampus.entity.BankListEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BankListPresenter extends BasePresenter<BankListContract.BankListView>
        implements BankListContract.BankListPresenter {

    @Inject
    public BankListPresenter() {
    }

    @Override
    public void loadBankList() {
        addSubscription(dataManager.getBankList(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<BankListEntity>>(view, "正在获取银行卡信息") {
                    @Override
                    public void onNext(List<BankListEntity> list) {
                        super.onNext(list);
                        // Flatten the banks of every entry into a single list
                        List<BankListEntity.Bank_list> banks = new ArrayList<>();
                        // Order is kept entity by entity: two entities holding 2 and 3 banks give
                        // a list of 5, with the first entity's 2 first. An empty response still
                        // calls showBankList, with an empty list.
                        for (BankListEntity entity : list) {
                            banks.addAll(entity.bank_list);
                        }
                        view.showBankList(banks);
                    }
                }));
    }
}

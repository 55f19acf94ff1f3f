/*
 * Pairs an argument-less bank list load with a view that takes nested BankListEntity.Bank_list
 * elements, not whole BankListEntity objects.
 */
package com.gallalia.cloudcampus.wallet;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.BankListEntity;

import java.util.List;

public interface BankListContract {

    interface BankListPresenter extends MvpPresenter<BankListView>{
        void  loadBankList();
    }

    interface BankListView extends MvpView{
        void showBankList(List<BankListEntity.Bank_list> bank_list);
    }
}

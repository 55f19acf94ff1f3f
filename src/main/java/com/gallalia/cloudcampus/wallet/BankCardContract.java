package com.gallalia.cloudcampus.wallet;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.BankListEntity;

import java.util.List;

public interface BankCardContract {

    interface  BankCardPresenter extends  MvpPresenter<BankCardView>{
        /**
         * All five inputs are plain strings in the order qcToken, bankId, captcha, money, password,
         * so a swapped argument still compiles.
         */
        void rechargeFromBankCard(String qcToken,String bankId,String captcha,String money,String password);
        void  loadBankCards();
        void loadCaptcha();
    }

    interface  BankCardView extends MvpView{
        /**
         * Receives whole BankListEntity objects, not the nested Bank_list type that BankListView
         * uses.
         */
        void showBankCards(List<BankListEntity> bankListEntity);
        void finishPage();
        void displayEmpty();
        void showMessage(String message);
    }

}

package com.gallalia.cloudcampus.wallet;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.BankListEntity;

import java.util.List;

public interface BankCardContract {

    interface  BankCardPresenter extends  MvpPresenter<BankCardView>{
        /**
         * All five inputs are plain strings in the order realname, cardide, cardnum, phone, code,
         * so a swapped argument still compiles.
         */
        void bindBankCard(String realname,String cardide,String cardnum,String phone,String code);
        void  loadBankList();
        void sendVerifyCode();
    }

    interface  BankCardView extends MvpView{
        /**
         * Receives whole BankListEntity objects, not the nested Bank_list type that BankListView
         * uses.
         */
        void showBankList(List<BankListEntity> bankListEntity);
        void onBindSuccess();
        void onCodeSent();
        void showRealName(String realname);
    }

}

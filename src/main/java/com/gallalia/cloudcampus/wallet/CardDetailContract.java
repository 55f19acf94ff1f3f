/*
 * Pairs a card detail presenter, typed to its view through MvpPresenter, with a view that receives
 * the card user, the balance and detail entries. All four presenter methods take no arguments, so
 * no card identifier passes through this interface.
 */
package com.gallalia.cloudcampus.wallet;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.CardDateilListEntity;
import com.gallalia.cloudcampus.entity.CardSurpluEntity;
import com.gallalia.cloudcampus.entity.CardUserEntity;

import java.util.List;

public interface CardDetailContract {

    interface CardDetailPresenter extends MvpPresenter<CardDetailView>{
        void loadCardUser();
        void loadBalance();
        void loadDetails();
        /**
         * Takes no arguments, and its only outcome is the argument-less detach.
         */
        void logoutCard();
    }
    interface CardDetailView  extends MvpView{
        void showUserInfo(CardUserEntity cardUserEntity);
        void showBalance(CardSurpluEntity cardSurpluEntity);
        /**
         * Takes nested CardDateilListEntity.CardDateilList elements, the same type
         * CardRechargeContract's view receives.
         */
        void showDetails(List<CardDateilListEntity.CardDateilList> cardDateilList);
        void detach();
    }

}

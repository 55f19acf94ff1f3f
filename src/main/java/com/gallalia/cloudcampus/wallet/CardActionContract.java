/*
 * Pairs an argument-less card action load with a view whose callbacks all take no arguments, so no
 * data passes to it.
 */
package com.gallalia.cloudcampus.wallet;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;

public interface CardActionContract {

    interface CardActionPresenter extends MvpPresenter<CardActionView>{
        void loadCardActions();
    }
    interface CardActionView extends  MvpView{
        void displayEmpty();
        void refreshCard();
    }

}

/*
 * Student identity check by name, ID card number and student number; success is reported to the
 * view through onAuthSuccess.
 */
package com.gallalia.cloudcampus.contract.account;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;

public interface ResetContract {

    interface ResetPresenter extends MvpPresenter<ResetView> {
        void certifyStudent(String name, String idCard, String stuNo);
    }

    interface ResetView extends MvpView {
        void onAuthSuccess();
    }

}

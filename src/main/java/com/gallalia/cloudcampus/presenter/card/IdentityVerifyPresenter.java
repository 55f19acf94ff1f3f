/*
 * Calls dataManager.ecardLogin with default parameters and switches the view by outcome: any reply
 * leads to displayEmpty, and an error is logged and leads to refreshCard. No result handler is
 * composed, so the raw reply object reaches onNext unchecked.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.wallet.CardActionContract;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import javax.inject.Inject;

public class IdentityVerifyPresenter extends BasePresenter<CardActionContract.CardActionView>
        implements CardActionContract.CardActionPresenter {

    @Inject
    public IdentityVerifyPresenter() {
    }

    @Override
    public void loadCardActions() {
        addSubscription(dataManager.ecardLogin(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<Object>(view, "正在校验身份...") {
                    @Override
                    public void onNext(Object o) {
                        // super.onNext is not called here, so ProgressSubscriber's own onNext
                        // handling is skipped; the reply value itself is ignored.
                        view.displayEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError is skipped as well; the error text goes to Logger instead.
                        com.orhanobut.logger.Logger.e(e.toString(), new Object[0]);
                        view.refreshCard();
                    }
                }));
    }
}

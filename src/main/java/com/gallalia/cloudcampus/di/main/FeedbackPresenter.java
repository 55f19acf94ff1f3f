/*
 * Sends a feedback text through dataManager.submitFeedback, registering the subscriber returned by
 * subscribeWith through addSubscription.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.content.SearchContract;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Feedback presenter. It implements the search contract and reports success through
 * view.onSubmitSuccess.
 */
public class FeedbackPresenter extends BasePresenter<SearchContract.SearchView> implements SearchContract.SearchPresenter {


    @Inject
    public FeedbackPresenter() {
    }


    @Override
    public void submitFeedback(String content) {
        Map<String, String> params = new HashMap<>();
        // content is the only key the caller supplies; feedback "abc" becomes {content=abc} before
        // it is passed to RequestParams.buildParams.
        params.put("content", content);
        addSubscription(dataManager.submitFeedback(RequestParams.buildParams(params))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "正在提交...") {
                    @Override
                    public void onNext(List<String> response) {
                        // ProgressSubscriber's own onNext runs first, then the view is told; the
                        // List<String> itself is not read.
                        super.onNext(response);
                        view.onSubmitSuccess();
                    }
                }));

    }
}

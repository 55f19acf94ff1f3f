/*
 * Its one operation submits feedback text, and the view is told through onSubmitSuccess.
 */
package com.gallalia.cloudcampus.contract.content;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;

public interface SearchContract {

    interface SearchPresenter extends MvpPresenter<SearchView> {
        void submitFeedback(String content);
    }

    interface SearchView extends MvpView {
        void onSubmitSuccess();
    }
}

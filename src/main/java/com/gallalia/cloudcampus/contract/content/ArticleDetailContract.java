/*
 * Its one operation changes the password from an old value to a new one, and the view is told
 * through onPasswordChanged.
 */
package com.gallalia.cloudcampus.contract.content;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;

public interface ArticleDetailContract {

    interface ArticleDetailPresenter extends MvpPresenter<ArticleDetailView> {
        void changePassword(String oldPwd, String newPwd);
    }

    interface ArticleDetailView extends MvpView {
        void onPasswordChanged();
    }
}

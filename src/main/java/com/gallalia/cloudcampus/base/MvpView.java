/*
 * Callbacks a presenter uses to show toasts and the loading, error, empty or cleared states.
 */
package com.gallalia.cloudcampus.base;

public interface MvpView {


    /**
     * 提示toast
     */
    void showToast(String msg);

    void showError(String message);

    void showEmpty();

    void showLoading(String message);

    void hideAll();
}

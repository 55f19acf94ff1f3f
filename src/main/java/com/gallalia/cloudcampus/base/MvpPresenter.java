/*
 * Contract a presenter offers its view: attach, detach and receive a Context.
 */
package com.gallalia.cloudcampus.base;

import android.content.Context;

public interface MvpPresenter<T extends MvpView>  {

    void attachView(T view);

    void detach();

    void setContext(Context ctx);
}

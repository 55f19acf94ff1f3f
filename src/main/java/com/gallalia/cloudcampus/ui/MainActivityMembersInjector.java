/*
 * Dagger members injector for MainActivity. Each injectMembers call takes one presenter from the
 * provider and passes it, together with the activity, to
 * BaseMvpActivityMembersInjector.injectPresenter. create is a static factory that does the same as
 * the constructor.
 */
package com.gallalia.cloudcampus.ui;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.presenter.ApkDownloadPresenter;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<ApkDownloadPresenter> presenterProvider;

    public MainActivityMembersInjector(
            Provider<ApkDownloadPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(
            Provider<ApkDownloadPresenter> presenterProvider) {
        return new MainActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(MainActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}

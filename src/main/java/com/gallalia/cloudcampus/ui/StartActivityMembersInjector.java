/*
 * Dagger members injector for StartActivity. Each injectMembers call takes one presenter from the
 * provider and passes it with the activity to BaseMvpActivityMembersInjector.injectPresenter.
 * create is a static factory matching the constructor.
 */
package com.gallalia.cloudcampus.ui;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.presenter.CategoryPresenter;

import javax.inject.Provider;

public final class StartActivityMembersInjector implements MembersInjector<StartActivity> {
    private final Provider<CategoryPresenter> presenterProvider;

    public StartActivityMembersInjector(
            Provider<CategoryPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StartActivity> create(
            Provider<CategoryPresenter> presenterProvider) {
        return new StartActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(StartActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}

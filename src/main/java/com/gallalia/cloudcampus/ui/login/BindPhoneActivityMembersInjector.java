package com.gallalia.cloudcampus.ui.login;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.account.BindPhonePresenter;

import javax.inject.Provider;

/**
 * Sets the presenter on BindPhoneActivity through the shared base-activity injector.
 */
public final class BindPhoneActivityMembersInjector implements MembersInjector<BindPhoneActivity> {
    private final Provider<BindPhonePresenter> presenterProvider;

    public BindPhoneActivityMembersInjector(Provider<BindPhonePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BindPhoneActivity> create(Provider<BindPhonePresenter> presenterProvider) {
        return new BindPhoneActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BindPhoneActivity instance) {
        // The provider is asked once per injectMembers call; its scope decides whether this is a
        // fresh presenter.
        BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}

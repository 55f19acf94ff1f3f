package com.gallalia.cloudcampus.ui.login;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.account.RegisterPresenter;

import javax.inject.Provider;

/**
 * Sets the presenter on RegisterActivity through the shared base-activity injector.
 */
public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
    private final Provider<RegisterPresenter> presenterProvider;

    public RegisterActivityMembersInjector(Provider<RegisterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> presenterProvider) {
        return new RegisterActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        // The provider is asked once per injectMembers call; its scope decides whether this is a
        // fresh presenter.
        BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}

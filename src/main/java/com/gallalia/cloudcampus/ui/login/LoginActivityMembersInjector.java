package com.gallalia.cloudcampus.ui.login;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.account.LoginPresenter;

import javax.inject.Provider;

/**
 * Sets the presenter on LoginActivity through the shared base-activity injector.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // The provider is asked once per injectMembers call; its scope decides whether this is a
        // fresh presenter.
        BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}

package com.gallalia.cloudcampus.ui.login;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.account.CertificationPresenter;

import javax.inject.Provider;

/**
 * Sets the presenter on UserAuthActivity through the shared base-activity injector.
 */
public final class UserAuthActivityMembersInjector implements MembersInjector<UserAuthActivity> {
    private final Provider<CertificationPresenter> presenterProvider;

    public UserAuthActivityMembersInjector(Provider<CertificationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserAuthActivity> create(Provider<CertificationPresenter> presenterProvider) {
        return new UserAuthActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserAuthActivity instance) {
        // The provider is asked once per injectMembers call; its scope decides whether this is a
        // fresh presenter.
        BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}

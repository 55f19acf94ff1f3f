package com.gallalia.cloudcampus.ui.login;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.account.ForgetPasswordPresenter;

import javax.inject.Provider;

/**
 * Sets the presenter on ForgetPwdActivity through the shared base-activity injector.
 */
public final class ForgetPwdActivityMembersInjector implements MembersInjector<ForgetPwdActivity> {
    private final Provider<ForgetPasswordPresenter> presenterProvider;

    public ForgetPwdActivityMembersInjector(Provider<ForgetPasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ForgetPwdActivity> create(Provider<ForgetPasswordPresenter> presenterProvider) {
        return new ForgetPwdActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgetPwdActivity instance) {
        // The provider is asked once per injectMembers call; its scope decides whether this is a
        // fresh presenter.
        BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}

/*
 * Supplies an existing SignInPresenter with its data manager by passing one ApiService from the
 * held provider to BasePresenterMembersInjector.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @description 注入签到Presenter
 */
public final class SignInInjectorFactory implements MembersInjector<SignInPresenter>{
    private final Provider<ApiService> apiProvider;

    public SignInInjectorFactory(Provider<ApiService> provider) {
        this.apiProvider = provider;
    }

    public static MembersInjector<SignInPresenter> create(Provider<ApiService> provider) {
        return new SignInInjectorFactory(provider);
    }

    @Override
    public void injectMembers(SignInPresenter signInPresenter) {
        // loadSignInfo and signIn both read dataManager, so this has to run before either is
        // called.
        BasePresenterMembersInjector.injectDataManager(signInPresenter, this.apiProvider.get());
    }
}

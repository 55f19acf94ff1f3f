/*
 * Supplies a CertificationPresenter with its data manager. create wraps an ApiService provider,
 * and injectMembers takes one ApiService from it and passes it to
 * BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.account;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @description CertificationPresenter 注入
 */
public final class ProfileInjectorFactory implements MembersInjector<CertificationPresenter> {
    private final Provider<ApiService> apiProvider;

    public ProfileInjectorFactory(Provider<ApiService> provider) {
        this.apiProvider = provider;
    }

    public static MembersInjector<CertificationPresenter> create(Provider<ApiService> provider) {
        return new ProfileInjectorFactory(provider);
    }

    @Override
    public void injectMembers(CertificationPresenter certificationPresenter) {
        // The provider is queried on every call, so each injection receives whatever instance the
        // provider returns at that moment.
        BasePresenterMembersInjector.injectDataManager(certificationPresenter, this.apiProvider.get());
    }
}

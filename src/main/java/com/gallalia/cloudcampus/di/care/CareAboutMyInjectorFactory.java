/*
 * Fills in the data manager of a CareAboutMyPresenter that was built elsewhere, taking the
 * ApiService from the wrapped provider at injection time rather than at construction.
 */
package com.gallalia.cloudcampus.di.care;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @description 关于我的消息界面Presenter注入
 */
public final class CareAboutMyInjectorFactory implements MembersInjector<CareAboutMyPresenter> {
    private final Provider<ApiService> apiProvider;

    public CareAboutMyInjectorFactory(Provider<ApiService> provider) {
        this.apiProvider = provider;
    }

    public static MembersInjector<CareAboutMyPresenter> create(Provider<ApiService> provider) {
        return new CareAboutMyInjectorFactory(provider);
    }

    @Override
    public void injectMembers(CareAboutMyPresenter careAboutMyPresenter) {
        // This has to run before any CareAboutMyPresenter request method, because each of them
        // goes through the injected dataManager.
        BasePresenterMembersInjector.injectDataManager(careAboutMyPresenter, this.apiProvider.get());
    }
}

/*
 * Gives an existing ThemePresenter its data manager, using one ApiService taken from the held
 * provider for each injectMembers call.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @description ThemePresenter inject
 */
public final class ThemeInjectorFactory implements MembersInjector<ThemePresenter> {
    private final Provider<ApiService> apiProvider;

    public ThemeInjectorFactory(Provider<ApiService> provider) {
        this.apiProvider = provider;
    }

    public static MembersInjector<ThemePresenter> create(Provider<ApiService> provider) {
        return new ThemeInjectorFactory(provider);
    }

    @Override
    public void injectMembers(ThemePresenter themePresenter) {
        // loadThemeTopics and deleteTheme both go through dataManager, so this has to run first.
        BasePresenterMembersInjector.injectDataManager(themePresenter, this.apiProvider.get());
    }
}

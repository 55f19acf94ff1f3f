package com.gallalia.cloudcampus.ui.message;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.di.care.CareAboutMyPresenter;

import javax.inject.Provider;

/**
 * Sets the presenter on CareAboutPersonFragment through the base fragment injector. The provider
 * is asked once per injectMembers call.
 */
public final class CareAboutPersonFragmentMembersInjector implements MembersInjector<CareAboutPersonFragment> {
    private final Provider<CareAboutMyPresenter> presenterProvider;

    public CareAboutPersonFragmentMembersInjector(Provider<CareAboutMyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CareAboutPersonFragment> create(Provider<CareAboutMyPresenter> presenterProvider) {
        return new CareAboutPersonFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CareAboutPersonFragment instance) {
        BaseMvpFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}

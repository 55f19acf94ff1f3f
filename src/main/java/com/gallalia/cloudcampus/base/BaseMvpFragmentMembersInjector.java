/*
 * Fills the presenter field of a BaseMvpFragment, as a Dagger MembersInjector. Each injectMembers
 * call takes one presenter from the provider and passes it to the static injectPresenter, which
 * can also be called directly with a presenter already in hand.
 */
package com.gallalia.cloudcampus.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragmentMembersInjector<T extends MvpPresenter> implements
        MembersInjector<BaseMvpFragment<T>> {
    private final Provider<T> provider;

    public BaseMvpFragmentMembersInjector(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T extends MvpPresenter> MembersInjector<BaseMvpFragment<T>> create(
            Provider<T> provider) {
        return new BaseMvpFragmentMembersInjector<T>(provider);
    }

    @Override
    public void injectMembers(BaseMvpFragment<T> instance) {
        injectPresenter(instance, provider.get());
    }

    public static <T extends MvpPresenter> void injectPresenter(BaseMvpFragment<T> instance, T
            presenter) {
        instance.presenter = presenter;
    }
}

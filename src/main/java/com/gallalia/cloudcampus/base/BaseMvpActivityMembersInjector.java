/*
 * Fills the presenter field of a BaseMvpActivity, as a Dagger MembersInjector. Each injectMembers
 * call takes one presenter from the provider and passes it to the static injectPresenter, which
 * can also be called directly with a presenter already in hand.
 */
package com.gallalia.cloudcampus.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivityMembersInjector<T extends MvpPresenter> implements
		MembersInjector<BaseMvpActivity<T>> {
	private final Provider<T> provider;

	public BaseMvpActivityMembersInjector(Provider<T> provider) {
		this.provider = provider;
	}

	public static <T extends MvpPresenter> MembersInjector<BaseMvpActivity<T>> create(
			Provider<T> provider) {
		return new BaseMvpActivityMembersInjector<T>(provider);
	}

	@Override
	public void injectMembers(BaseMvpActivity<T> instance) {
		injectPresenter(instance, provider.get());
	}

	public static <T extends MvpPresenter> void injectPresenter(
			BaseMvpActivity<T> instance, T presenter) {
		instance.presenter = presenter;
	}
}

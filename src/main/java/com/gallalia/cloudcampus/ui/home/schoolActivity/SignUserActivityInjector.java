/*
 * Dagger members injector for SignUserActivity: each injectMembers call obtains an
 * ActivityDetailPresenter from the provider and passes it, with the activity, to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.schoolActivity;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.activity.presenter.ActivityDetailPresenter;

import javax.inject.Provider;

public final class SignUserActivityInjector implements MembersInjector<SignUserActivity> {
	private final Provider<ActivityDetailPresenter> provider;
	public SignUserActivityInjector(Provider<ActivityDetailPresenter> provider) {
		this.provider = provider;
	}

	public static MembersInjector<SignUserActivity> create(Provider<ActivityDetailPresenter>
	    provider) {
		return new SignUserActivityInjector(provider);
	}

	@Override public void injectMembers(SignUserActivity instance) {
		// A presenter is fetched on every call; sharing between screens depends on the provider.
		BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
	}
}

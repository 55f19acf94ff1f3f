/*
 * Dagger members injector for ActivityInfoActivity: each injectMembers call takes a presenter from
 * the provider and hands it, with the activity, to BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.schoolActivity;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.activity.presenter.ActivityDetailPresenter;

import javax.inject.Provider;

public final class ActivityInfoActivityInjector implements MembersInjector<ActivityInfoActivity> {
	private final Provider<ActivityDetailPresenter> provider;
	public ActivityInfoActivityInjector(Provider<ActivityDetailPresenter> provider) {
		this.provider = provider;
	}

	public static MembersInjector<ActivityInfoActivity> create(Provider<ActivityDetailPresenter>
	    provider) {
		return new ActivityInfoActivityInjector(provider);
	}

	@Override public void injectMembers(ActivityInfoActivity instance) {
		// provider.get() is called on every injection, so whether activities share a presenter
		// depends on the provider.
		BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
	}
}

/*
 * Dagger members injector for SchoolActivityActivity: each injectMembers call gets an
 * ActivityListPresenter from the provider and passes it, with the activity, to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.schoolActivity;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.activity.presenter.ActivityListPresenter;

import javax.inject.Provider;

public final class SchoolActivityActivityInjector implements MembersInjector<SchoolActivityActivity> {
	private final Provider<ActivityListPresenter> provider;
	public SchoolActivityActivityInjector(Provider<ActivityListPresenter> provider) {
		this.provider = provider;
	}

	public static MembersInjector<SchoolActivityActivity> create(Provider<ActivityListPresenter>
	    provider) {
		return new SchoolActivityActivityInjector(provider);
	}

	@Override public void injectMembers(SchoolActivityActivity instance) {
		// provider.get() runs once per injection; the provider decides whether the instance is
		// shared.
		BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
	}
}

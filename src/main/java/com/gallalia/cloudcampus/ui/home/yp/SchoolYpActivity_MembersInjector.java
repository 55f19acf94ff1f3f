/*
 * Puts a presenter into a SchoolYpActivity for Dagger: the Provider is kept from construction, and
 * each injectMembers call takes one presenter from it and passes it to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.yp;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.medicine.SchoolYpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolYpActivity_MembersInjector implements MembersInjector<SchoolYpActivity> {
    private final Provider<SchoolYpPresenter> providers;

    public SchoolYpActivity_MembersInjector(Provider<SchoolYpPresenter> provider) {
        this.providers = provider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<SchoolYpActivity> create(Provider<SchoolYpPresenter> provider) {
        return new SchoolYpActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(SchoolYpActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, providers.get());
    }
}

/*
 * Puts a presenter into a NearYpActivity for Dagger: the Provider is kept from construction, and
 * each injectMembers call takes one presenter from it and passes it to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.yp;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.medicine.NearYpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearYpActivity_MembersInjector implements MembersInjector<NearYpActivity> {
    private final Provider<NearYpPresenter> providers;

    public NearYpActivity_MembersInjector(Provider<NearYpPresenter> provider) {
        this.providers = provider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<NearYpActivity> create(Provider<NearYpPresenter> provider) {
        return new NearYpActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(NearYpActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, providers.get());
    }
}

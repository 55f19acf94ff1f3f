/*
 * Supplies a DigitalWelcomeActivity with its presenter: injectMembers takes a NewsTitlePresenter
 * from the provider and passes it, together with the activity, to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.news;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.news.presenter.NewsTitlePresenter;

import javax.inject.Provider;

public final class DigitalWelcomeActivityInjector implements MembersInjector<DigitalWelcomeActivity> {
    /**
     * Called once per injectMembers call, so the presenter's scope decides whether activities
     * share one instance.
     */
    private final Provider<NewsTitlePresenter> provider;

    public DigitalWelcomeActivityInjector(Provider<NewsTitlePresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<DigitalWelcomeActivity> create(Provider<NewsTitlePresenter> provider) {
        return new DigitalWelcomeActivityInjector(provider);
    }

    @Override
    public void injectMembers(DigitalWelcomeActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
    }
}

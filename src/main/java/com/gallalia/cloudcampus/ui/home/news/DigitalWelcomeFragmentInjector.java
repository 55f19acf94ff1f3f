/*
 * Gives a DigitalWelcomeFragment its presenter by taking an ArticleListPresenter from the provider
 * and passing it to BaseMvpFragmentMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.news;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.news.presenter.ArticleListPresenter;

import javax.inject.Provider;

public final class DigitalWelcomeFragmentInjector implements MembersInjector<DigitalWelcomeFragment> {
    private final Provider<ArticleListPresenter> provider;

    public DigitalWelcomeFragmentInjector(Provider<ArticleListPresenter> provider) {
        this.provider = provider;
    }

    /**
     * Static factory that wraps the provider in a new injector; it is equivalent to calling the
     * constructor.
     */
    public static MembersInjector<DigitalWelcomeFragment> create(Provider<ArticleListPresenter> provider) {
        return new DigitalWelcomeFragmentInjector(provider);
    }

    @Override
    public void injectMembers(DigitalWelcomeFragment instance) {
        // get() runs at injection time, not at construction, so the injector can be built before
        // any presenter exists.
        BaseMvpFragmentMembersInjector.injectPresenter(instance, provider.get());
    }
}

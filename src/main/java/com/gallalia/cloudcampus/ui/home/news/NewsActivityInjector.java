/*
 * Injects a NewsActivity with a NewsTitleListPresenter, taken from the provider and handed to the
 * shared activity helper BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.news;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.news.presenter.NewsTitleListPresenter;

import javax.inject.Provider;

public final class NewsActivityInjector implements MembersInjector<NewsActivity> {
    private final Provider<NewsTitleListPresenter> provider;

    public NewsActivityInjector(Provider<NewsTitleListPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<NewsActivity> create(Provider<NewsTitleListPresenter> provider) {
        return new NewsActivityInjector(provider);
    }

    @Override
    public void injectMembers(NewsActivity instance) {
        // A fresh get() is made per activity instance; whether the result is shared depends on how
        // the provider is scoped.
        BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
    }
}

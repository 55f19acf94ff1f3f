/*
 * Injects a NewsFragment with an ArticleSearchPresenter, using the shared helper
 * BaseMvpFragmentMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.news;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.news.presenter.ArticleSearchPresenter;

import javax.inject.Provider;

public final class NewsFragmentInjector implements MembersInjector<NewsFragment> {
    private final Provider<ArticleSearchPresenter> provider;

    public NewsFragmentInjector(Provider<ArticleSearchPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<NewsFragment> create(Provider<ArticleSearchPresenter> provider) {
        return new NewsFragmentInjector(provider);
    }

    @Override
    public void injectMembers(NewsFragment instance) {
        // The presenter is resolved lazily here, on each injection, rather than when the injector
        // is created.
        BaseMvpFragmentMembersInjector.injectPresenter(instance, provider.get());
    }
}

package com.gallalia.cloudcampus.ui.home.news;

import a.g;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.presenter.home.news.ArticleDetailPresenter;

import javax.inject.Provider;

/**
 * Hands an ArticleDetailPresenter from the provider to a NewsInfoActivity through the base
 * activity injection helper.
 */
public final class NewsInfoActivityInjector implements g<NewsInfoActivity> {
    private final Provider<ArticleDetailPresenter> provider;

    public NewsInfoActivityInjector(Provider<ArticleDetailPresenter> provider) {
        this.provider = provider;
    }

    public static g<NewsInfoActivity> create(Provider<ArticleDetailPresenter> provider) {
        return new NewsInfoActivityInjector(provider);
    }

    @Override
    public void a(NewsInfoActivity instance) {
        // provider.get() runs once per injected instance; whether it is new depends on the
        // provider.
        BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
    }
}

package com.gallalia.cloudcampus.ui.home.news;

import a.g;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.presenter.home.news.ArticleDetailPresenter;

import javax.inject.Provider;

/**
 * Hands an ArticleDetailPresenter from the provider to a NewsMoreCommonActivity through the base
 * activity injection helper.
 */
public final class NewsMoreCommonActivityInjector implements g<NewsMoreCommonActivity> {
    private final Provider<ArticleDetailPresenter> provider;

    public NewsMoreCommonActivityInjector(Provider<ArticleDetailPresenter> provider) {
        this.provider = provider;
    }

    public static g<NewsMoreCommonActivity> create(Provider<ArticleDetailPresenter> provider) {
        return new NewsMoreCommonActivityInjector(provider);
    }

    @Override
    public void a(NewsMoreCommonActivity instance) {
        // provider.get() runs once per injected instance; whether the presenter is new depends on
        // the provider.
        BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
    }
}

package com.gallalia.cloudcampus.ui.home.news;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.news.presenter.ArticleDetailPresenter;

import javax.inject.Provider;

/**
 * Hands an ArticleDetailPresenter from the provider to a NewsMoreCommonActivity through the base
 * activity injection helper.
 */
public final class NewsMoreCommonActivityInjector implements MembersInjector<NewsMoreCommonActivity> {
    private final Provider<ArticleDetailPresenter> provider;

    public NewsMoreCommonActivityInjector(Provider<ArticleDetailPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<NewsMoreCommonActivity> create(Provider<ArticleDetailPresenter> provider) {
        return new NewsMoreCommonActivityInjector(provider);
    }

    @Override
    public void injectMembers(NewsMoreCommonActivity instance) {
        // provider.get() runs once per injected instance; whether the presenter is new depends on
        // the provider.
        BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
    }
}

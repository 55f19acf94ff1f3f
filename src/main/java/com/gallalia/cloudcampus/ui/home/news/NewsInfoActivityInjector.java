/*
 * Injects a NewsInfoActivity with an ArticleDetailPresenter, taken from the provider and handed to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.news;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.news.presenter.ArticleDetailPresenter;

import javax.inject.Provider;

public final class NewsInfoActivityInjector implements MembersInjector<NewsInfoActivity> {
    private final Provider<ArticleDetailPresenter> provider;

    public NewsInfoActivityInjector(Provider<ArticleDetailPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<NewsInfoActivity> create(Provider<ArticleDetailPresenter> provider) {
        return new NewsInfoActivityInjector(provider);
    }

    @Override
    public void injectMembers(NewsInfoActivity instance) {
        // NewsMoreCommonActivity's injector uses the same presenter type, so the two screens call
        // the same presenter methods.
        BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
    }
}

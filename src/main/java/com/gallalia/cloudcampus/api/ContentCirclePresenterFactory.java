/*
 * Makes ContentCirclePresenter instances. get delegates to createPresenter, which constructs via
 * newContentCirclePresenter and then sets the data manager from the stored ApiService provider, so
 * each get returns a distinct presenter that is ready for its load and membership calls.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentCirclePresenterFactory implements Factory<ContentCirclePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public ContentCirclePresenterFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ContentCirclePresenter get() {
    return createPresenter();
  }

  public ContentCirclePresenter createPresenter() {
   // Injection follows construction. newContentCirclePresenter on its own yields a presenter with
   // no data manager.
   ContentCirclePresenter instance = newContentCirclePresenter();
    BasePresenterMembersInjector.injectDataManager(instance, apiServiceProvider.get());
    return instance;
  }

  public static Factory<ContentCirclePresenter> create(Provider<ApiService> apiServiceProvider) {
    return new ContentCirclePresenterFactory(apiServiceProvider);
  }

  public static ContentCirclePresenter newContentCirclePresenter() {
    return new ContentCirclePresenter();
  }
}

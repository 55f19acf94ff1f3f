/*
 * Creates TopicReplyPresenter objects. get delegates to createPresenter, which constructs one
 * through newTopicReplyPresenter and then injects the data manager from the stored ApiService
 * provider, so each get returns a new presenter that can issue its requests at once.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicReplyPresenterFactory implements Factory<TopicReplyPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public TopicReplyPresenterFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TopicReplyPresenter get() {
    return createPresenter();
  }

  public TopicReplyPresenter createPresenter() {
   // Construction must precede injectDataManager. The constructor alone leaves the data manager
   // unset.
   TopicReplyPresenter instance = newTopicReplyPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, apiServiceProvider.get());
    return instance;
  }

  public static Factory<TopicReplyPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new TopicReplyPresenterFactory(apiServiceProvider);
  }

  public static TopicReplyPresenter newTopicReplyPresenter() {
    return new TopicReplyPresenter();
  }
}

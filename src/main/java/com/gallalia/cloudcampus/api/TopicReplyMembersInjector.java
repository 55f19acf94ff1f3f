/*
 * Completes an already constructed TopicReplyPresenter by setting its data manager. injectMembers
 * draws an ApiService from the provider and passes it on to
 * BasePresenterMembersInjector.injectDataManager.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicReplyMembersInjector implements MembersInjector<TopicReplyPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public TopicReplyMembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TopicReplyPresenter> create(Provider<ApiService> apiServiceProvider) {
    return new TopicReplyMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(TopicReplyPresenter instance) {
    // Each injection asks the provider again rather than reusing an earlier ApiService.
    BasePresenterMembersInjector.injectDataManager(instance, apiServiceProvider.get());
  }
}

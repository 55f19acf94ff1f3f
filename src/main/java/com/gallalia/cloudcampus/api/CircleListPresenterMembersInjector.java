package com.gallalia.cloudcampus.api;

import a.g;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

/**
 * Sets the ApiService on a CircleListPresenter built elsewhere, asking the provider on every call.
 */
public final class CircleListPresenterMembersInjector implements g<CircleListPresenter> {
  private final Provider<ApiService> provider;

  public CircleListPresenterMembersInjector(Provider<ApiService> provider) {  
	  this.provider = provider;
  }

  public static g<CircleListPresenter> create(Provider<ApiService> provider) {
    return new CircleListPresenterMembersInjector(provider);
  }

  @Override
  public void a(CircleListPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(instance, provider.b());
  }
}

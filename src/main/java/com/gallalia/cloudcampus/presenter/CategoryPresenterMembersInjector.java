/*
 * Dagger members injector that sets the data manager on an existing CategoryPresenter from the
 * stored ApiService provider.
 */
package com.gallalia.cloudcampus.presenter;

import dagger.MembersInjector;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

public final class CategoryPresenterMembersInjector implements MembersInjector<CategoryPresenter> {
  private final Provider<ApiService> provider;

  public CategoryPresenterMembersInjector(Provider<ApiService> provider) {  
	  this.provider = provider;
  }

  public static MembersInjector<CategoryPresenter> create(Provider<ApiService> provider) {
    return new CategoryPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(CategoryPresenter instance) {
    // The provider is queried on every call, so repeated injection can replace the data manager.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

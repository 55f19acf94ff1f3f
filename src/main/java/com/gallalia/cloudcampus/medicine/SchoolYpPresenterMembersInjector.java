/*
 * Fills in dataManager on an existing SchoolYpPresenter by delegating to
 * BasePresenterMembersInjector with a value from the provider.
 */
package com.gallalia.cloudcampus.medicine;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SchoolYpPresenterMembersInjector implements MembersInjector<SchoolYpPresenter> {
  private final Provider<ApiService> provider;

  public SchoolYpPresenterMembersInjector(Provider<ApiService> provider) {

    this.provider = provider;
  }

  public static MembersInjector<SchoolYpPresenter> create(Provider<ApiService> provider) {

    return new SchoolYpPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(SchoolYpPresenter instance) {

    // This matches the step the factory's get() runs, so both paths leave the presenter in the
    // same state.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

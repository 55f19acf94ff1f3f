/*
 * Provides SchoolYpPresenter instances to Dagger. Each get() builds a new presenter and injects
 * the provider's ApiService as its dataManager before returning it.
 */
package com.gallalia.cloudcampus.medicine;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SchoolYpPresenterFactory implements Factory<SchoolYpPresenter> {
  private final Provider<ApiService> provider;

  public SchoolYpPresenterFactory(Provider<ApiService> provider) {

    this.provider = provider;
  }

  @Override
  public SchoolYpPresenter get() {
    SchoolYpPresenter instance = new SchoolYpPresenter();
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
    return instance;
  }

  public static Factory<SchoolYpPresenter> create(Provider<ApiService> provider) {

    return new SchoolYpPresenterFactory(provider);
  }

  /**
   * No injection here; a MembersInjector must set dataManager before the presenter sends requests.
   */
  public static SchoolYpPresenter newInstance() {
    return new SchoolYpPresenter();
  }
}

/*
 * Sets dataManager on a NearYpPresenter that already exists, using the same injection step the
 * factory applies after construction.
 */
package com.gallalia.cloudcampus.medicine;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NearYpPresenterMembersInjector implements MembersInjector<NearYpPresenter> {
  private final Provider<ApiService> provider;

  public NearYpPresenterMembersInjector(Provider<ApiService> provider) {

    this.provider = provider;
  }

  public static MembersInjector<NearYpPresenter> create(Provider<ApiService> provider) {

    return new NearYpPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(NearYpPresenter instance) {

    // A new value is requested from the provider on every call.
    BasePresenterMembersInjector.injectDataManager(instance, provider.get());
  }
}

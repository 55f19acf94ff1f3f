/*
 * Dagger members injector that installs a SearchPresenter from its provider into a
 * SearchInfoActivity.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.api.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchInfoActivityInjector implements MembersInjector<SearchInfoActivity> {
  private final Provider<SearchPresenter> provider;

  public SearchInfoActivityInjector(Provider<SearchPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<SearchInfoActivity> create(Provider<SearchPresenter> provider) {
    return new SearchInfoActivityInjector(provider);
  }

  @Override
  public void injectMembers(SearchInfoActivity instance) {
    // The presenter is requested from the provider only at injection time and handed, with the
    // activity, to the shared activity injection helper.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

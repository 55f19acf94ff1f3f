/*
 * Dagger members injector that installs a CircleTopicPresenter from its provider into an
 * AdminPostFragment.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.api.CircleTopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminPostFragmentInjector implements MembersInjector<AdminPostFragment> {
  private final Provider<CircleTopicPresenter> provider;

  public AdminPostFragmentInjector(Provider<CircleTopicPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<AdminPostFragment> create(
      Provider<CircleTopicPresenter> provider) {
    return new AdminPostFragmentInjector(provider);
  }

  @Override
  public void injectMembers(AdminPostFragment instance) {
    // Each injection fetches a presenter from the provider and hands it, with the fragment, to the
    // shared fragment helper; whether repeated calls share one presenter depends on how the
    // provider is bound.
    BaseMvpFragmentMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Dagger members injector that gives an AdminTrajectoryFragment the AdminTrajectoryPresenter
 * obtained from its provider.
 */
package com.gallalia.cloudcampus.ui.circle;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.api.AdminTrajectoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminTrajectoryFragmentInjector implements MembersInjector<AdminTrajectoryFragment> {
  private final Provider<AdminTrajectoryPresenter> provider;

  public AdminTrajectoryFragmentInjector(Provider<AdminTrajectoryPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<AdminTrajectoryFragment> create(
      Provider<AdminTrajectoryPresenter> provider) {
    return new AdminTrajectoryFragmentInjector(provider);
  }

  @Override
  public void injectMembers(AdminTrajectoryFragment instance) {
    // Runs on each injection: the fragment and a newly requested provider value go to the shared
    // fragment helper, while the constructor and create only store the provider.
    BaseMvpFragmentMembersInjector.injectPresenter(instance, provider.get());
  }
}

package com.gallalia.cloudcampus.ui.my;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.di.main.SignInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the SignInPresenter that SignActivity uses in loadData and signIn.
 */
public final class SignActivityMembersInjector implements MembersInjector<SignActivity> {
  private final Provider<SignInPresenter> provider;

  public SignActivityMembersInjector(Provider<SignInPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SignActivity> create(Provider<SignInPresenter> provider) {
    return new SignActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SignActivity instance) {
    // A presenter is fetched from the provider on each injection.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Lets Dagger fill a QuanCunPayActivity: the constructor or create keeps a Provider of
 * CaptchaPresenter, and injectMembers passes the activity and one presenter from it to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.card;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.presenter.card.CaptchaPresenter;

import javax.inject.Provider;

public final class QuanCunPayActivity_MembersInjector implements dagger.MembersInjector<QuanCunPayActivity> {
  private final Provider<CaptchaPresenter> provider;

  public QuanCunPayActivity_MembersInjector(Provider<CaptchaPresenter> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<QuanCunPayActivity> create(Provider<CaptchaPresenter> provider) {
    return new QuanCunPayActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(QuanCunPayActivity instance) {
    // The provider is queried here rather than in the constructor, so the presenter is obtained
    // only when an activity is injected.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

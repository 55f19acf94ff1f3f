/*
 * Lets Dagger fill a MyOrderActivity: the stored Provider of OrderPresenter yields one presenter
 * per injectMembers call, handed with the activity to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.gallalia.cloudcampus.ui.home.card;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.presenter.card.OrderPresenter;

import javax.inject.Provider;

public final class MyOrderActivity_MembersInjector implements dagger.MembersInjector<MyOrderActivity> {
  private final Provider<OrderPresenter> provider;

  public MyOrderActivity_MembersInjector(Provider<OrderPresenter> provider) {
    this.provider = provider;
  }

  public static dagger.MembersInjector<MyOrderActivity> create(Provider<OrderPresenter> provider) {
    return new MyOrderActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MyOrderActivity instance) {
    // get() runs on every call, so each injected activity asks the provider anew; the binding
    // decides whether the presenter is new or shared.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

/*
 * Dagger members injector for IdeaBackActivity: it wraps a FeedbackPresenter provider, and
 * injectMembers obtains a presenter from it and passes it to the base activity injector's
 * injectPresenter.
 */
package com.gallalia.cloudcampus.ui.my;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.di.main.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdeaBackActivityMembersInjector implements MembersInjector<IdeaBackActivity> {
  private final Provider<FeedbackPresenter> provider;

  public IdeaBackActivityMembersInjector(Provider<FeedbackPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<IdeaBackActivity> create(Provider<FeedbackPresenter> provider) {
    return new IdeaBackActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(IdeaBackActivity instance) {
    // Which presenter the activity gets is fixed by this provider's type, FeedbackPresenter.
    BaseMvpActivityMembersInjector.injectPresenter(instance, provider.get());
  }
}

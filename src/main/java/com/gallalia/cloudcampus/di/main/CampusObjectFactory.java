/*
 * Builds a fresh UserInfoEditPresenter on every get(). create() wraps an ApiService provider, and
 * newInstance() constructs the presenter with no arguments. createInstance() then hands the
 * presenter the provider's current ApiService through
 * BasePresenterMembersInjector.injectDataManager before returning it.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;
import javax.inject.Provider;

/**
 * 创建UserInfoEditPresenter并注入依赖
 */
public final class CampusObjectFactory implements dagger.internal.Factory<UserInfoEditPresenter> {
	private final Provider<ApiService> dependencyProvider;

	public CampusObjectFactory(Provider<ApiService> dependencyProvider) {
		this.dependencyProvider = dependencyProvider;
	}

	@Override
	public UserInfoEditPresenter get() {
		return createInstance();
	}

	public UserInfoEditPresenter createInstance() {
		UserInfoEditPresenter presenter =newInstance();
		// The provider is queried once per presenter, so whether presenters share one ApiService
		// depends on how the provider is scoped.
		BasePresenterMembersInjector.injectDataManager(presenter, dependencyProvider.get());
		return presenter;
	}

	public static dagger.internal.Factory<UserInfoEditPresenter> create(
			Provider<ApiService> dependencyProvider) {
		return new CampusObjectFactory(dependencyProvider);
	}

	public static UserInfoEditPresenter newInstance() {
		return new UserInfoEditPresenter();
	}
}

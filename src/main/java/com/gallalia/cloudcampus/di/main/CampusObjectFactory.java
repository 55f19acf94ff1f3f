package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;
import javax.inject.Provider;

/**
 * 创建UserInfoEditPresenter并注入依赖
 */
public final class CampusObjectFactory implements a.a.e<UserInfoEditPresenter> {
	private final Provider<ApiService> dependencyProvider;

	public CampusObjectFactory(Provider<ApiService> dependencyProvider) {
		this.dependencyProvider = dependencyProvider;
	}

	@Override
	public UserInfoEditPresenter b() {
		return createInstance();
	}

	/**
	 * Builds a new presenter on every call. The data manager is injected only after construction,
	 * so the presenter's constructor cannot rely on it.
	 */
	public UserInfoEditPresenter createInstance() {
		UserInfoEditPresenter presenter =newInstance();
		BasePresenterMembersInjector.injectDataManager(presenter, dependencyProvider.b());
		return presenter;
	}

	public static a.a.e<UserInfoEditPresenter> create(
			Provider<ApiService> dependencyProvider) {
		return new CampusObjectFactory(dependencyProvider);
	}

	/**
	 * Returns a presenter with nothing injected.
	 */
	public static UserInfoEditPresenter newInstance() {
		return new UserInfoEditPresenter();
	}
}

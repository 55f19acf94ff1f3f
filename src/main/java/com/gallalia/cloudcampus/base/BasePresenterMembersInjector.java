/*
 * Assigns the public dataManager field of a BasePresenter from a Provider of ApiService, as a
 * Dagger MembersInjector. Each injectMembers call fetches one value from the provider and hands it
 * to the static injectDataManager, which can also be used directly.
 */
package com.gallalia.cloudcampus.base;

import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenterMembersInjector<T extends MvpView> implements
		MembersInjector<BasePresenter<T>> {
	private final Provider<ApiService> dataManagerProvider;

	public BasePresenterMembersInjector(
			Provider<ApiService> dataManagerProvider) {
		this.dataManagerProvider = dataManagerProvider;
	}

	public static <T extends MvpView> MembersInjector<BasePresenter<T>> create(
			Provider<ApiService> dataManagerProvider) {
		return new BasePresenterMembersInjector<T>(dataManagerProvider);
	}

	@Override
	public void injectMembers(BasePresenter<T> instance) {
		injectDataManager(instance, dataManagerProvider.get());
	}

	public static <T extends MvpView> void injectDataManager(
			BasePresenter<T> instance, ApiService dataManager) {
		instance.dataManager = dataManager;
	}
}

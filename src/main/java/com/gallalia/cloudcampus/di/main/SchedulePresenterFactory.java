/*
 * Creates SchedulePresenter instances with their data manager already injected. get calls
 * createInstance, which constructs a presenter and passes it an ApiService from the provider.
 * Nothing is cached, so every get returns a fresh presenter.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @description 课表Presenter创建
 */
public final class SchedulePresenterFactory implements Factory<SchedulePresenter> {

    private final Provider<ApiService> apiProvider;

    public SchedulePresenterFactory(Provider<ApiService> provider) {
        this.apiProvider = provider;
    }

    public SchedulePresenter createInstance() {
        SchedulePresenter schedulePresenter = new SchedulePresenter();
        BasePresenterMembersInjector.injectDataManager(schedulePresenter, this.apiProvider.get());
        return schedulePresenter;
    }

    public static Factory<SchedulePresenter> create(Provider<ApiService> provider) {
        return new SchedulePresenterFactory(provider);
    }

    /**
     * Skips injection, so the returned presenter needs ScheduleInjectorFactory to supply
     * dataManager before use.
     */
    public static SchedulePresenter newInstance() {
        return new SchedulePresenter();
    }

    @Override
    public SchedulePresenter get() {
        return createInstance();
    }
}

/*
 * Injects the data manager into a SchedulePresenter that was created elsewhere, drawing one
 * ApiService from the held provider each time injectMembers runs.
 */
package com.gallalia.cloudcampus.di.main;

import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.utils.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @description 课表Presenter注入
 */
public final class ScheduleInjectorFactory implements MembersInjector<SchedulePresenter> {
    private final Provider<ApiService> apiProvider;

    public ScheduleInjectorFactory(Provider<ApiService> provider) {
        this.apiProvider = provider;
    }

    public static MembersInjector<SchedulePresenter> create(Provider<ApiService> provider) {
        return new ScheduleInjectorFactory(provider);
    }

    @Override
    public void injectMembers(SchedulePresenter schedulePresenter) {
        // Needed before loadTeachingWeeks or loadClassSchedule, because both call through
        // dataManager.
        BasePresenterMembersInjector.injectDataManager(schedulePresenter, this.apiProvider.get());
    }
}

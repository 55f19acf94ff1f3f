/*
 * Binds Activity, in FragmentScope, to the Activity that the stored Fragment is attached to when
 * provideActivity runs.
 */
package com.gallalia.cloudcampus.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.gallalia.cloudcampus.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * 提供Fragment所在的Activity
 */
@Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    Activity provideActivity() {
        // getActivity returns null while the fragment is not attached, so injection must happen
        // after attachment.
        return fragment.getActivity();
    }
}

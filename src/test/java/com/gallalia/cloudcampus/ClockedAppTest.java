/*
 * Swaps RxJava's computation scheduler for a TestScheduler for each test, so throttles and delays
 * advance only when a test moves the clock, and restores the default afterwards.
 */
package com.gallalia.cloudcampus;

import org.junit.After;
import org.junit.Before;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** A job test whose screens' tap throttles and delays run on a clock moved on by hand. */
public abstract class ClockedAppTest extends AppTest {

    protected final TestScheduler clock = new TestScheduler();

    @Before
    public void useClock() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void dropClock() {
        // A null handler returns RxJava to its default computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }
}

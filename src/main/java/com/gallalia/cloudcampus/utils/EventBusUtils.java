/*
 * Thin wrappers over the default EventBus; register and unregister check registration first, so
 * repeated calls from lifecycle methods do nothing after the first.
 */
package com.gallalia.cloudcampus.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus工具类
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        // Delivers to subscribers registered for the event's type.
        EventBus.getDefault().post(event);
    }
}

/*
 * Event payload for the bus: a tag string identifying the message and an optional data object,
 * both fixed after construction.
 */
package com.gallalia.cloudcampus.utils;

/**
 * EventBus消息: tag区分消息, data为附带数据
 */
public class EventMessage {

    private String tag;
    private Object data;

    /**
     * Leaves data null.
     */
    public EventMessage(String tag) {
        this.tag = tag;
    }

    public EventMessage(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }
}

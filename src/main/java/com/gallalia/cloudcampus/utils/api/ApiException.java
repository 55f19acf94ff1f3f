/*
 * Exception for API failures that can carry a string code next to its message.
 */
package com.gallalia.cloudcampus.utils.api;

/**
 * 接口异常
 */
public class ApiException extends Exception {
    /**
     * Stays null when the one-argument constructor is used.
     */
    private String code;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(String detailMessage, String code) {
        super(detailMessage);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

/*
 * Generic response envelope with a status code, message and typed result payload, exposed only
 * through getters.
 */
package com.valrerel.tileshome.model;

/**
 * 城市接口返回结果
 */
public class ResultDO<T> {

    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}

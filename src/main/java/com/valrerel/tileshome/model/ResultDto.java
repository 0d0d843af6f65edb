/*
 * Same envelope shape as ResultDO: int code, message text and a payload of type T, readable only
 * through getters.
 */
package com.valrerel.tileshome.model;

/**
 * 接口返回结果：code 200成功，700登录失效
 */
public class ResultDto<T> {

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

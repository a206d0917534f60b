package com.valrerel.haoniucookingoilbusiness.model;

/**
 * Reply of the city endpoints: {code, message, result}.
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

package com.valrerel.haoniucookingoilbusiness.model;

/**
 * Reply of the business endpoints: {code, message, data}. Code 200 is success.
 */
public class ResultDto<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

package com.fenremex.pocketeggs.entity;

/**
 * Envelope of every backend answer: a code ("200" on success), a message and the typed data.
 */
public class ResponseBody<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return "200".equals(code);
    }
}

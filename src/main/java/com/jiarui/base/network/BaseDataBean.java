package com.jiarui.base.network;

/**
 * The server's envelope: code "200" carries the data; any other code carries a message.
 */
public class BaseDataBean<T> {
    public static final String SUCCESS = "200";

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
        return SUCCESS.equals(code);
    }
}

package com.sf.frame.base;

/**
 * The backend's answer: code 200 is success, msg the server's message, data the payload.
 */
public class BaseResult<T> {
    public int code;
    public String msg;
    public T data;
}

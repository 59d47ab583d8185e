package com.sf.frame.base;

/**
 * The backend's answer: code 200 is success, msg the server's message, data the payload, and for
 * paged lists and counts total the number of records.
 */
public class BaseResult<T> {
    public int code;
    public String msg;
    public T data;
    public int total;
}

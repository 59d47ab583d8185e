/*
 * Defines integer result codes: 200 for success and negative values for failure, payment needed
 * and special users.
 */
package com.sf.business.utils;

/**
 * 错误码
 */
public class ErrorCode {

    /**
     * 成功
     */
    public static final int SUCCESS = 200;

    /**
     * 失败
     */
    public static final int FAIL = -10001;


    /**
     * 需要付费
     */
    public static final int NEED_PAY = -10002;


    public static final int SPECIAL_USER = -10003;
}

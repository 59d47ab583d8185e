/*
 * Plain holder of six string fields, from id to exceptionType, with no logic.
 */
package com.sf.api.bean;

public class SendExceptionBean {
    public String id;
    public String stayWhyCode;
    public String exceptionReason;
    public String type;
    public String exceptionSort;
    public String exceptionType;
}

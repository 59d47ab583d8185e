/*
 * pageNum and pageSize are boxed Integers, so they stay null until set, unlike ints.
 */
package com.sf.api.bean;

public class QuerySendOrderSignature {
    public Integer pageNum;
    public Integer pageSize;
    public String searchValue;
}

/*
 * Bean of three public strings, each null until assigned.
 */
package com.sf.api.bean;

public class CheckSecretKey {
    public String orderId;
    public String commandCode;
    public String idCard;
}

/*
 * Holds an orderId, a string array and an Integer orderType that stays null until set.
 */
package com.sf.api.bean;

public class UpdateSendOrder {
    public String orderId;
    public String[] data;
    public Integer orderType;
    public String phone;
    public String takeCode;
}

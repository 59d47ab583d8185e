/*
 * Pairs an order id with an ID card number so they are checked together.
 */
package com.sf.api.bean;

public class CheckIDCard {
    public String orderId;
    public String cardId;
}

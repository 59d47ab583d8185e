/*
 * Holds the income order id for an order collect call.
 */
package com.sf.api.bean.sendOrder;

public class WphOrderCollectBean {
    /**
     * 订单id
     */
    public String incomeOrderId;
}

/*
 * Request that binds the given send order ids to one courier id.
 */
package com.sf.api.bean.sendOrder;

public class UpdateOrderIdExpressManInfo {

    /**
     * 即将绑定的快递人员id
     */
    public String expressManId;
    /**
     * 寄件单id
     */
    public String[] orderIds;
}

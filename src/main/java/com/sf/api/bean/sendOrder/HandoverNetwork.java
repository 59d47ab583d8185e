/*
 * Pairs an array of orderIds with a single networkId, with no logic.
 */
package com.sf.api.bean.sendOrder;

public class HandoverNetwork {
    public String[] orderIds;
    public String networkId;
}

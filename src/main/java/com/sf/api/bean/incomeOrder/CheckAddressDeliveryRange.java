/*
 * Pairs one source address id with an array of destination address ids.
 */
package com.sf.api.bean.incomeOrder;


public class CheckAddressDeliveryRange {
    public String srcAddressId;
    public String[] destAddressIds;
}

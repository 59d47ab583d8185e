/*
 * Holds one orderId with the id and name of a connection person and of a small network.
 */
package com.sf.api.bean.sendOrder;

public class UpdateTransferSendOrder {
    public String orderId;
    public String connectionPersonId;
    public String connectionPersonName;
    public String smallNetworkId;
    public String smallNetworkName;
}

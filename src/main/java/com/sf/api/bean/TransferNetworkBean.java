/*
 * Holds a string array, data, with one networkId and no checks or logic.
 */
package com.sf.api.bean;

public class TransferNetworkBean {
    public String[] data;
    public String networkId;
}

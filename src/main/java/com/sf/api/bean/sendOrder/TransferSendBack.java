/*
 * Holds an array of orderIds with one type string, and no logic.
 */
package com.sf.api.bean.sendOrder;

public class TransferSendBack {
    public String[] orderIds;
    public String type;
}

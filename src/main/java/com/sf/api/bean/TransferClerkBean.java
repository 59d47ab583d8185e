/*
 * Holds a string array, data, together with a dispatcherId and a dispatcherName.
 */
package com.sf.api.bean;

public class TransferClerkBean {
    public String[] data;
    public String dispatcherId;
    public String dispatcherName;
}

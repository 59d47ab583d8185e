/*
 * Holds several orderIds with one connection person's id and name.
 */
package com.sf.api.bean.sendOrder;

public class LoadCarConnection {
    public String[] orderIds;
    public String connectionPersonId;
    public String connectionPersonName;
}

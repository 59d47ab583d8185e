/*
 * Holds only an array of orderIds, null until set, and nothing else.
 */
package com.sf.api.bean.sendOrder;

public class AbnormalSignBean {
    public String[] orderIds;
}

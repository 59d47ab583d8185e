/*
 * Holds an id and an int automaticPrinting, which is zero unless set.
 */
package com.sf.api.bean.userSystem;

public class NetWorkIdBean {
    public String id;
    public int automaticPrinting;
}

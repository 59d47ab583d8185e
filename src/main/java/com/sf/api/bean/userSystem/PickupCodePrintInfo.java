/*
 * Has the same shape as NetWorkIdBean: an id and an int automaticPrinting.
 */
package com.sf.api.bean.userSystem;

public class PickupCodePrintInfo {
    public String id;
    public int automaticPrinting;
}

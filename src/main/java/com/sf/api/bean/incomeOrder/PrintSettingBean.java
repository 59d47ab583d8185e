/*
 * Print request that pairs an array of order ids with a label type. The array reference is stored
 * and returned as given, so later changes to it by the caller show up in the bean.
 */
package com.sf.api.bean.incomeOrder;

public class PrintSettingBean {
    private int labelType ;
    private String[] orderIds ;
    public PrintSettingBean(String[] orderIds, int labelType) {
        this.orderIds = orderIds;
        this.labelType = labelType;
    }

    public int getLabelType() {
        return labelType;
    }

    public String[] getOrderIds() {
        return orderIds;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public void setOrderIds(String[] orderIds) {
        this.orderIds = orderIds;
    }
}

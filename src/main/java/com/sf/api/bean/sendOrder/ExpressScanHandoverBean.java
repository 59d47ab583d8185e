/*
 * Holds one scanned order with a selection flag, plus two nested shapes. Request carries many
 * orderIds with an int source, and Body carries one order's contact and tel.
 */
package com.sf.api.bean.sendOrder;

public class ExpressScanHandoverBean {
    public String orderId;
    public String mailno;
    public String expressName;
    public String expressIcon;
    public String tel;
    public String checkMsg;
    /**
     * The flag is private and changes only through the isSelected and setSelected pair below.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public static class Request {
        public String[] orderIds;
        public int sendOrderSource;
    }

    public static class Body {
        public String orderId;
        public String contact;
        public String tel;
    }
}

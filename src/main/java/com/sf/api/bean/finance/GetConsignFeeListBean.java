/*
 * Read-only holder of five strings for one courier entry: id, name, phone number, commission and
 * icon. Commission stays text, so any sum needs parsing first, and no setters exist.
 */
package com.sf.api.bean.finance;

public class GetConsignFeeListBean {
    private String courierUserId;
    private String courierUserName;
    private String courierPhoneNum;
    private String commission;
    private String expressIcon;

    public String getCourierUserId() {
        return courierUserId;
    }

    public String getCourierUserName() {
        return courierUserName;
    }

    public String getCourierPhoneNum() {
        return courierPhoneNum;
    }

    public String getCommission() {
        return commission;
    }

    public String getExpressIcon() {
        return expressIcon;
    }
}

/*
 * Request body for saving a pay order. The constructor sets the app id, charge-money id, device
 * code and pay-order type, and appType is filled only through its setter.
 */
package com.sf.api.bean.finance;

public class SavePayOrderBody {
    private String appid;
    private int chargeMoneyId;
    private int device;
    private int payOrderType;

    public SavePayOrderBody(String appid, int chargeMoneyId, int device, int payOrderType) {
        this.appid = appid;
        this.chargeMoneyId = chargeMoneyId;
        this.device = device;
        this.payOrderType = payOrderType;
    }

    /**
     * The constructor does not set this, so it stays 0 unless setAppType is called before the body
     * is used.
     */
    private int appType;

    public int getAppType() {
        return appType;
    }

    public String getAppid() {
        return appid;
    }

    public int getChargeMoneyId() {
        return chargeMoneyId;
    }

    public int getDevice() {
        return device;
    }

    public int getPayOrderType() {
        return payOrderType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setChargeMoneyId(int chargeMoneyId) {
        this.chargeMoneyId = chargeMoneyId;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setPayOrderType(int payOrderType) {
        this.payOrderType = payOrderType;
    }
}

/*
 * Holds an orderIds array with one int signType, a signUrl, a remark and two instead-sign strings.
 */
package com.sf.api.bean;

public class UploadSignInfo {
    public String[] orderIds;
    public int signType;
    public String signUrl;
    public String remark;
    public String insteadSignPeople;
    public String insteadSignSite;
}

/*
 * Holds one orderId with an int signType, zero until set, plus three strings.
 */
package com.sf.api.bean;

public class SingleUploadSignInfo {
    public String orderId;
    public int signType;
    public String remark;
    public String stayWhyCode;
    public String stayWhyTime;
}

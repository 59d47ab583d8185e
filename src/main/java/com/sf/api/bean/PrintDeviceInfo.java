package com.sf.api.bean;

public class PrintDeviceInfo {
    public String id;
    public String model;
    public String modelId;
    public String deviceCode;
    public String deviceType;
}

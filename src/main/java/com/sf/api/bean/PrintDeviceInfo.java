/*
 * Serializable holder of five strings, from id to deviceType, with no logic.
 */
package com.sf.api.bean;

import java.io.Serializable;

public class PrintDeviceInfo implements Serializable {
    public String id;
    public String model;
    public String modelId;
    public String deviceCode;
    public String deviceType;
}

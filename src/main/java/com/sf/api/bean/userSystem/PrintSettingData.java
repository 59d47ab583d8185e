/*
 * Serializable print setting holding PrintDeviceInfo's five strings plus printSize and an int
 * automaticPrinting.
 */
package com.sf.api.bean.userSystem;

import java.io.Serializable;

public class PrintSettingData implements Serializable {
    public String id;
    public String model;
    public String modelId;
    public String printSize;
    public int automaticPrinting;
    public String deviceCode;
    public String deviceType;
}

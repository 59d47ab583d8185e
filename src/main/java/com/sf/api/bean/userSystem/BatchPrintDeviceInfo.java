package com.sf.api.bean.userSystem;

/**
 * <p>
 *     批量打印设备信息
 * </p>
 *
 */
public class BatchPrintDeviceInfo {
    /** 设备型号 */
    public String model;
    /** 打印标签尺寸 */
    public String printSize;
    /** 设备类型（蓝牙或WIFI） */
    public String deviceType;
    /** 打印类型（0热敏，1、热转印） */
    public int printType;
    /** 打印机设备类型 */
    public int equipmentType;
    /** 是否默认（1默认，0不默认）*/
    public int printDefault;

    /** 用于缓存打印设备标识 */
    public String id;
    /** 打印型号Id */
    public String modelId;
}

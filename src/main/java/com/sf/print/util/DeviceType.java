/*
 * Printer model keys, plus a lookup that maps a Bluetooth device name to one of them.
 */
package com.sf.print.util;

public class DeviceType {
    /**
     * 芝柯蓝牙打印机
     */
    public static final String ZI_COX_CC3 = "SFH-CC3";

    /**
     * 芝柯XT423打印机
     */
    public static final String ZI_COX_XT423 = "XT423";
    
    /**
     * BTP_P33打印机
     */
    public static final String BTP_P33 = "BTP-P33";

    /**
     * QR380打印机
     */
    public static final String QR_380 = "QR380";

    /**
     * HM-A300打印机
     */
    public static final String HM_A300 = "HM-A300";

    /**
     * Tests each key with startsWith and returns the first match, so a name that begins "XT423"
     * yields ZI_COX_XT423. Names that match no key give null, and a null name throws
     * NullPointerException.
     */
    public static String getDeviceType(String name){
        if (name.startsWith(ZI_COX_CC3)) {
            return ZI_COX_CC3;
        }
        if (name.startsWith(ZI_COX_XT423)) {
            return ZI_COX_XT423;
        }
        if (name.startsWith(BTP_P33)) { 
            return BTP_P33;
        }
        if (name.startsWith(HM_A300)) {
            return HM_A300;
        }
        if (name.startsWith(QR_380)) {
            return QR_380;
        }
        return null;
    }
}

/*
 * Chooses a converter by device type: the five listed models all use ZiCoxCc3DataConvert, and any
 * other type gives null.
 */
package com.sf.print.data;

import app.printer.data.PrintData;

/**
 * 打印机数据转换类
 */

public class DataConvertFactory {

    /**
     * 待转换的打印机数据
     */
    public static PrintData convert(String deviceType, String labelType, String printData) throws Exception {
        switch (deviceType) {
            case "SFH-CC3":
            case "HM-A300":
            case "QR380":
            case "BTP-P33":
            case "XT423":
                return ZiCoxCc3DataConvert.convert(labelType, printData);
            default:
                break;
        }
        return null;
    }
}

/*
 * Distinct integer tags, 0x01 through 0x05, one for each kind of drawable label element.
 */
package com.sf.print.util;

public class ItemType {
    /**
     * 外框
     **/
    public static final int BOX = 0x01;

    /**
     * 文本内容
     **/
    public static final int TEXT = 0x02;

    /**
     * 条码 一维
     **/
    public static final int BARCODE = 0x03;

    /**
     * 线型
     **/
    public static final int LINE = 0x04;

    /**
     * 二维码
     **/
    public static final int QR_CODE = 0x05;
}
